/*
 * Builds a deleted CodeReviewPendingMessageCounter with the same values as
 * CodeReviewPendingMessageCounterTombstone: the given id and arena, an empty review, a
 * pendingCount of zero and a null _ref.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CodeReviewPendingMessageCounterTombstoneAlt : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The context argument is ignored.
        return CodeReviewPendingMessageCounter(
            id = id,
            review = "",
            pendingCount = 0,
            isDeleted = true,
            _ref = null,
            arena = arenaId
        )
    }
}
