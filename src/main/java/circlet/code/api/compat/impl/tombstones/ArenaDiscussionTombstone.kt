package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewDiscussionRecord
import circlet.code.api.CodeReviewRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime

/**
 * This is to add tombstone to arena discussion if corresponding discussion does not exist in Space.
 */
private object ArenaDiscussionTombstone : (String, String, CallContext) -> ARecord {
    /**
     * The review ref comes from the CodeReviewRecord tombstone selector, so no real review is
     * needed; isArenaTombstone = true marks this discussion as a placeholder.
     */
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord =
        CodeReviewDiscussionRecord(
            id,
            context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewRecord::class)),
            KDateTime(""), arenaId = arenaId, isArenaTombstone = true
        )
}
