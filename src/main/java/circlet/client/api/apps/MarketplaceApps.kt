/*
 * Declares the marketplace applications API, whose flag group "marketplaceApps" holds a single
 * flag numbered 1 and tied to an on-premise version constant.
 */
package circlet.client.api.apps

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The applications of the marketplace.
 */
interface MarketplaceApps : Api {

    object Flags : ApiFlags("marketplaceApps") {
        object AppCompatibilityStatus : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
