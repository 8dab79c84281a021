/*
 * Tags a chat message with an unbound review discussion, its discussions model and its channel
 * item, reporting a resolvable tag type, a fixed order and the discussion's resolved state.
 */
package circlet.code

import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.code.review.ReviewDiscussionsVM
import circlet.m2.channel.ChannelItemModel
import circlet.m2.message.ChatMessageTagType
import circlet.m2.message.MessageTag
import runtime.reactive.XTrackable

data class UnboundDiscussionItemTag(
    val discussion: CodeReviewUnboundDiscussionRecord,
    val discussionsModel: ReviewDiscussionsVM,
    val channelItem: ChannelItemModel
) : MessageTag {
    /**
     * Set to 100 for every instance.
     */
    override val order: Int = 100
    override val type: ChatMessageTagType
        get() = ChatMessageTagType.ResolvableTag
    /**
     * Returns the discussion's resolved value unchanged, so null passes through instead of
     * becoming false; the tracking argument is unused.
     */
    override val resolved: (lt: XTrackable) -> Boolean? = { discussion.resolved }
}
