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

    /**
     * The projects whose key or name holds [term] (all when null), those tagged [tag] when it is given, the ones the
     * current user starred or did not star as [starred] says (both when null); a batch at a time.
     */
    suspend fun projectActivitiesBatch(batchInfo: BatchInfo, term: String?, tag: String?, starred: Boolean?): Batch<Ref<PR_Project>>

    /**
     * [project] with its members, repositories and tags, and the rights of the current user in it.
     */
    suspend fun projectComplete(project: ProjectIdentifier): PR_ProjectComplete
}
