/*
 * Declares the repository service API and its feature flags.
 */
package circlet.client.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The repositories of projects and their settings.
 */
interface RepositoryService : Api {
    /**
     * Flags grouped under the name "repositories"; each has its own number and an on-premise
     * version constant.
     */
    object Flags : ApiFlags("repositories") {
        object SubtreeSupport : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object RepositoryGc : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
