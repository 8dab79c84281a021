/*
 * Builds a CodeReviewDiscussionCounter for the given id and arena, with an empty review string, a
 * null _ref and a nested DiscussionCounter whose five counts are all zero.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.DiscussionCounter
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CodeReviewDiscussionCounterTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Unlike most tombstones in this package, this one passes no isDeleted flag.
        return CodeReviewDiscussionCounter(id = id, review = "", discussionCounter = DiscussionCounter(
            totalCount = 0, openCount = 0, unscreenedCount = 0, unresolvedCount = 0,
            commentCount = 0), _ref = null, arena = arenaId)
    }
}
