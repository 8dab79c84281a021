/*
 * Builds a placeholder merge request for an id and arena id, with every other field empty, zero or
 * null.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.client.api.ProjectKey
import circlet.code.api.CodeReviewState
import circlet.code.api.MergeRequestRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/**
 * Second merge request tombstone, identical to [ArenaMergeRequestTombstone].
 */
private object ArenaMergeRequestTombstone2 : (String, String, CallContext) -> ARecord {
    /**
     * The state is the first declared CodeReviewState constant, so reordering that enum changes
     * the placeholder's state.
     */
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord =
        MergeRequestRecord(id, ProjectKey(""), "", 0, "", null, CodeReviewState.values().first(), null,
            0L, null, null, null, listOf(), null, null, null, listOf(), null, null, null, null, null, arenaId = arenaId, externalLink = null
        )
}
