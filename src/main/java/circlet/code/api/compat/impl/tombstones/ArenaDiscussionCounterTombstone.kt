package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.DiscussionCounter
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/**
 * This is to add tombstone to arena discussion counter if corresponding counter does not exist in Space.
 */
private object ArenaDiscussionCounterTombstone : (String, String, CallContext) -> ARecord {
    /**
     * Every count is zero and the second field is empty; unlike the discussion tombstones, no
     * isArenaTombstone flag is set.
     */
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord =
        CodeReviewDiscussionCounter(id, "", DiscussionCounter(0, 0, 0, 0, 0), arenaId = arenaId)
}
