/*
 * Builds the tombstone for a single pending review message from the arena and id.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.CodeReviewPendingMessage
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime

internal object CodeReviewPendingMessageTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // aDateTime(0) fixes the time at zero, so every call yields the same record; both string
        // fields are empty, isTombstone is true and deletedAt is null.
        return CodeReviewPendingMessage(
                id,
                "",
                "",
                aDateTime(0),
                null,
                isTombstone = true,
                deletedAt = null,
                arenaId
        )
    }
}
