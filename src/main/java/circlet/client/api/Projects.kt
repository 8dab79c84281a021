package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The projects of the organization.
 */
interface Projects : Api {
    /**
     * The projects whose key or name holds [term] (all of them when it is null), a batch at a time.
     */
    suspend fun projectsBatch(batchInfo: BatchInfo, term: String?): Batch<Ref<PR_Project>>

    /**
     * Whether [project] is (still) there.
     */
    suspend fun projectExists(project: ProjectIdentifier): Boolean
}
