/*
 * Declares API flags in the workers group; each flag passes a distinct number, this group object
 * and an on-premise version constant, so new flags need unused numbers.
 */
package circlet.pipelines.api

import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

object WorkerFlags : ApiFlags("workers") {
    object ReasonForVersionLocking : ApiFlag(1, WorkerFlags, SpaceOnPremiseVersions.obsolete_v2023_1)

    object ManagedResourcesAvailabilityApi : ApiFlag(2, WorkerFlags, SpaceOnPremiseVersions.obsolete_v2023_1)

    object VersionCacheClear : ApiFlag(3, WorkerFlags, SpaceOnPremiseVersions.obsolete_v2023_2)
}
