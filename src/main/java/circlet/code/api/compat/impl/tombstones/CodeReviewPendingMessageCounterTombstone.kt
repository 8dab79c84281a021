/*
 * Builds a deleted CodeReviewPendingMessageCounter that keeps the given arena and id, with a
 * pendingCount of zero, an empty review string and a null _ref.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CodeReviewPendingMessageCounterTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The context is not used.
        return CodeReviewPendingMessageCounter(id = id, review = "", pendingCount = 0, isDeleted = true, _ref = null,
            arena = arenaId)
    }
}
