package circlet.code.api.compat.impl.tombstones

import circlet.client.api.ProjectKey
import circlet.code.api.CodeReviewState
import circlet.code.api.MergeRequestRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/**
 * This is to add tombstone to arena merge request if corresponding merge request does not exist in Space.
 */
private object ArenaMergeRequestTombstone : (String, String, CallContext) -> ARecord {
    /**
     * Fills every field with an empty, zero, null or empty-list value; the state is whichever
     * CodeReviewState is declared first, so reordering that enum changes it.
     */
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord =
        MergeRequestRecord(id, ProjectKey(""), "", 0, "", null, CodeReviewState.values().first(),
            null, 0L, null, null, null, listOf(), null, null, null,
            listOf(), null, null, null, null, null, arenaId = arenaId, externalLink = null
        )
}
