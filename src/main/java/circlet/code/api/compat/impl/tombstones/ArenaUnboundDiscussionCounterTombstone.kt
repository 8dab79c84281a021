package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewUnboundDiscussionCounter
import circlet.code.api.DiscussionCounter
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/**
 * This is to add tombstone to unbound discussion counter if corresponding counter does not exist in Space.
 */
private object ArenaUnboundDiscussionCounterTombstone : (String, String, CallContext) -> ARecord {
    /**
     * All five counts are zero; only id and arenaId come from the caller, and the context is
     * ignored.
     */
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord =
        CodeReviewUnboundDiscussionCounter(id, DiscussionCounter(0, 0, 0, 0, 0), arenaId = arenaId)
}
