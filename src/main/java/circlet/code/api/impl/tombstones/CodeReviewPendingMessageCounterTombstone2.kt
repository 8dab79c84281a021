/*
 * Builds the tombstone for a review's pending message counter from the arena and id alone.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object CodeReviewPendingMessageCounterTombstone2 : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The count is 0 and isTombstone is set instead of an archived flag; deletedAt stays null,
        // so no deletion time is stored.
        return CodeReviewPendingMessageCounter(
                id,
                "",
                0,
                isTombstone = true,
                deletedAt = null,
                arenaId
        )
    }
}
