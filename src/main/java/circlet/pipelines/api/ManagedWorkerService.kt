/*
 * Pages through managed workers and looks one up by id; findWorker's result is nullable.
 */
package circlet.pipelines.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The workers that the server starts and manages itself.
 */
interface ManagedWorkerService : Api {
    object Flags : ApiFlags("ManagedWorkerService") {
        object Initial : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
    }

    /**
     * The text, archived and active filters are each nullable, and batchInfo sets the page.
     */
    suspend fun findAll(batchInfo: BatchInfo, text: String?, archived: Boolean?, active: Boolean?): Batch<ManagedWorkerFullDTO>

    suspend fun findWorker(workerId: String): ManagedWorkerDetailsFullDTO?
}
