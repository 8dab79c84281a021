/*
 * Supplies issue-specific settings for a channel header view model, bound to the lifetime of the
 * header context.
 */
package circlet.planning

import circlet.m2.headers.new_.ChannelHeaderVMExt
import circlet.m2.headers.new_.ChannelHeaderVMExtContext
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.property

class IssueChannelHeaderVMExt(context: ChannelHeaderVMExtContext) : ChannelHeaderVMExt, Lifetimed {
    override val lifetime: Lifetime = context.lifetime

    @Deprecated("See base method")
    override val hasPinnedMessages: Boolean = true

    @Deprecated("See base method")
    override val showMembersCounter: Boolean = true

    override val hasChannelInfoPopup: Property<Boolean> = property(true)
    /**
     * Recomputes from context.content and yields null whenever that content is not an
     * M2ChannelIssueInfo.
     */
    val content: Property<M2ChannelIssueInfo?> = derived { getLive(context.content) as? M2ChannelIssueInfo }
}
