/*
 * Declares the API flag group "rd_config" of the interface for dev environment settings in an
 * organization.
 */
package circlet.rd.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * Settings of dev environments in an organization.
 */
interface RdConfigService : Api {
    object Flags : ApiFlags("rd_config") {
        /**
         * Flag 1 of this group, tied to an obsolete on-premise version.
         */
        object RdInstanceTypeActive : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
