/*
 * Builds the same empty CodeReviewParticipants as CodeReviewParticipantsTombstone: the given id
 * and arena, an empty key, a null description and empty participant, batch and thread lists.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewParticipants
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CodeReviewParticipantsTombstoneAlt : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The context parameter is not read.
        return CodeReviewParticipants(
            id = id,
            key = "",
            description = null,
            reviewParticipants = emptyList(),
            loadedBatches = emptyList(),
            unresolvedCommentThreads = emptyList(),
            arena = arenaId
        )
    }
}
