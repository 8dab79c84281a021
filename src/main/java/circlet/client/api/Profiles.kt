package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * Looking up member profiles by name or username.
 */
interface Profiles : Api {
    /**
     * Returns one batch; pass the next BatchInfo to get the following page.
     */
    suspend fun profiles(batchInfo: BatchInfo, query: String): Batch<Ref<TD_MemberProfile>>

    /**
     * The profiles whose names match [search], in [order], among the members in relation [relationYou] to the
     * organization; a null argument leaves that constraint to the server's default.
     */
    suspend fun profiles(batch: BatchInfo, search: String?, order: ProfileOrder?, relationYou: ProfileOrgRelation?): Batch<Ref<TD_MemberProfile>>

    /**
     * Null when no profile has this username.
     */
    suspend fun findProfileByUsername(username: String): Ref<TD_MemberProfile>?
}
