/*
 * Computes the tags for one message when called with a tracking lifetime, choosing by the type of
 * the channel's contact ext. Discussion channels and review feeds go to the helper functions, and
 * each helper's property is read through live, so changes reach the result. Any other case returns
 * an empty list.
 */
package circlet.code

import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.M2ChannelContentCodeDiscussionBase
import circlet.code.api.M2ChannelContentCodeReviewFeed
import circlet.code.review.CodeDiscussionVM
import circlet.m2.M2ChannelMode
import circlet.m2.channel.ChannelItemModel
import circlet.m2.message.ChatChannelItemTagExtensionContext
import circlet.m2.message.MessageTag
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed

internal class CodeMessageTagExtensionRegisterCodeMessageTagExtensionTagsClosure2x1x1(
    private val context: ChatChannelItemTagExtensionContext,
    private val message: Property<ChannelItemModel>,
    private val codeDiscussionVM: (codeDiscussion: Ref<CodeDiscussionRecord>, lifetime: Lifetime) -> CodeDiscussionVM
) : (XTrackableLifetimed) -> List<MessageTag> {
    override fun invoke(lt: XTrackableLifetimed): List<MessageTag> = with(lt) {
        val channel = context.channel
            ?: return emptyList()
        // The content comes from the channel record's contact ext, not from contentInfo as in the
        // review feed extension.
        val content = channel.channel.live?.contact?.ext
        if (content is M2ChannelContentCodeDiscussionBase) {
            // Both the CodeDiscussion mode and a non-temporary message are required; a discussion
            // ext in any other mode gives no tags.
            if (channel.mode is M2ChannelMode.CodeDiscussion && !message.live.isTemporary) {
                return codeDiscussionMessageTags(content, channel, message.live, codeDiscussionVM).live
            }
            return emptyList()
        }

        if (content is M2ChannelContentCodeReviewFeed) {
            return if (!message.live.isTemporary)
                // Feed messages are tagged only when their details are a discussion-added event,
                // as projectedItemTags decides.
                projectedItemTags(message.live, codeDiscussionVM).live
            else
                emptyList()
        }

        // Any other content type, including a null ext, gets no tags.
        emptyList()
    }
}
