/*
 * Declares the workers API, whose only member is its flag set named "WorkerService" holding the
 * initial flag numbered 1.
 */
package circlet.pipelines.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The self-hosted workers of the organization.
 */
interface WorkerService : Api {
    object Flags : ApiFlags("WorkerService") {
        object Initial : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
    }
}
