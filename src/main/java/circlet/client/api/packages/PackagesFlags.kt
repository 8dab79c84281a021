/*
 * Declares the API flags of the packages features. Each flag is a nested object registered in
 * PackagesFlags under its own number, from 1 to 3, and all three name the same
 * SpaceOnPremiseVersions value.
 */
package circlet.client.api.packages

import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * API flags of the packages features.
 */
object PackagesFlags : ApiFlags("PackagesFlags") {
    object PackagesGlobalSearchFilters : ApiFlag(1, PackagesFlags, SpaceOnPremiseVersions.v2024_1)
    object PackagesGranularPermissions : ApiFlag(2, PackagesFlags, SpaceOnPremiseVersions.v2024_1)
    object RepositorySpaceStatsInPercentage : ApiFlag(3, PackagesFlags, SpaceOnPremiseVersions.v2024_1)
}
