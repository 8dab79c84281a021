/*
 * Builds a tombstone unbound discussion for an id and arena, flagged isArenaTombstone, whose code
 * review and channel item refs come from the arenas registry's tombstone selectors rather than
 * real records.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.client.api.ChannelItemRecord
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/**
 * Tombstone for unbound discussion. We substitute it with empty unbound discussion.
 */
private object ArenaUnboundDiscussionTombstone : (String, String, CallContext) -> ARecord {
    /**
     * Each call creates both refs anew through the context, while the arena id passes through
     * unchanged.
     */
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord =
        CodeReviewUnboundDiscussionRecord(
            id, context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewRecord::class)),
            context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(ChannelItemRecord::class)),
            arenaId = arenaId, isArenaTombstone =  true
        )
}
