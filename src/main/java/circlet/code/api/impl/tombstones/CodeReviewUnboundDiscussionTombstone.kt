/*
 * Builds the tombstone for a code review's unbound discussion, whose links to the review and to
 * the channel item point at their own tombstones.
 */
package circlet.code.api.impl.tombstones

import circlet.client.api.ChannelItemRecord
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object CodeReviewUnboundDiscussionTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Both references come from the registry's tombstone selectors through the context, so the
        // record never refers to a real review or channel item; the trailing false and true flags
        // are positional.
        return CodeReviewUnboundDiscussionRecord(
                id,
                context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewRecord::class)),
                context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(ChannelItemRecord::class)),
                null,
                false,
                null,
                arenaId,
                true
        )
    }
}
