/*
 * Builds a deleted CodeReviewPendingMessage that keeps the given arena and id, with empty review
 * and contact strings and no replyTo or _ref.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewPendingMessage
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime

private object CodeReviewPendingMessageTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The created time is aDateTime(0L), a fixed zero timestamp rather than the current time,
        // so every call yields the same value.
        return CodeReviewPendingMessage(
            id = id,
            review = "",
            contact = "",
            created = aDateTime(0L),
            replyTo = null,
            isDeleted = true,
            _ref = null,
            arena = arenaId
        )
    }
}
