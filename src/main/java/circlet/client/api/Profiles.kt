package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * Looking up member profiles by name or username.
 */
interface Profiles : Api {
    suspend fun profiles(batchInfo: BatchInfo, query: String): Batch<Ref<TD_MemberProfile>>

    suspend fun findProfileByUsername(username: String): Ref<TD_MemberProfile>?
}
