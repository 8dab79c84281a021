/*
 * Builds a CodeReviewParticipants for the given id and arena, with an empty key, a null
 * description and empty participant, batch and unresolved-thread lists.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewParticipants
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CodeReviewParticipantsTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // No isDeleted or _ref argument is passed here, and the context goes unused.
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
