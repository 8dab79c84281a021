/*
 * Registers chat message tag extensions with chatMessageTagEP so that messages in code review
 * feeds and code discussion channels show tags linked to their discussions. The first extension
 * works on review feed channels: its ready flag waits for the review discussions view model's
 * arena connection, and its tags look up each message's id in that model's discussions. The second
 * registration hands the context and the discussion view model factory to a separate class. The
 * internal helpers build reactive tag lists for that path, and discussionTags decides which tag a
 * discussion gets.
 */
package circlet.code

import circlet.code.api.CodeDiscussionAddedFeedEvent
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeReviewRecord
import circlet.code.api.M2ChannelContentCodeDiscussionBase
import circlet.code.api.M2ChannelContentCodeReviewFeed
import circlet.code.review.CodeDiscussionVM
import circlet.code.review.ReviewDiscussionsVM
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.M2ChannelVm
import circlet.m2.message.ChatMessageTagExtension
import circlet.m2.message.MessageTag
import circlet.m2.message.chatMessageTagEP
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.XTrackable
import runtime.reactive.derived

fun registerCodeMessageTagExtension(
    reviewDiscussionsVM: (lifetime: Lifetime, codeReviewRef: Ref<CodeReviewRecord>) -> ReviewDiscussionsVM,
    codeDiscussionVM: (codeDiscussion: Ref<CodeDiscussionRecord>, lifetime: Lifetime) -> CodeDiscussionVM
) {
    chatMessageTagEP.register { context ->
        object : ChatMessageTagExtension {

            // True when there is no channel or the content is not a review feed; otherwise it
            // follows arenaConnected, so it recomputes when either value changes.
            override val ready: Property<Boolean> = context.lifetime.derived {
                val channel = context.channel
                    ?: return@derived true // no channel -> no messages
                val content = channel.contentInfo.live
                when (content) {
                    is M2ChannelContentCodeReviewFeed -> {
                        // The view model factory receives the context lifetime, not the derived
                        // block's lifetime.
                        val discussionsVm = reviewDiscussionsVM(context.lifetime, content.codeReview!!)
                        discussionsVm.arenaConnected.live
                    }
                    else -> true
                }
            }
            // The result is tied to the receiver's lifetime, so it lives as long as the caller.
            override fun Lifetimed.tags(message: Property<ChannelItemModel>): Property<List<MessageTag>> {
                return lifetime.derived {
                    val channel = context.channel
                        ?: return@derived emptyList<MessageTag>() // no channel -> no messages
                    val content = channel.contentInfo.live
                    when (content) {
                        is M2ChannelContentCodeReviewFeed -> {
                            val discussionsVm = reviewDiscussionsVM(context.lifetime, content.codeReview!!)
                            // temporary messages get no tags
                            val messageModel = message.live.takeIf { !it.isTemporary } ?: return@derived emptyList()
                            val messageId = messageModel.id
                            // A null map and a missing message id both give no tags, so a message
                            // gets a tag only once its discussion is known.
                            val unboundDiscussion = discussionsVm.discussionsByItemId.live?.get(messageId) ?: return@derived emptyList()
                            listOf(UnboundDiscussionItemTag(unboundDiscussion, discussionsVm, messageModel))
                        }
                        else -> emptyList()
                    }
                }
            }
        }
    }

    chatMessageTagEP.register { context ->
        CodeMessageTagExtensionRegisterCodeMessageTagExtensionClosure2x1(context, codeDiscussionVM)
    }
}

internal fun Lifetimed.projectedItemTags(
    message: ChannelItemModel,
    codeDiscussionVM: (codeDiscussion: Ref<CodeDiscussionRecord>, lifetime: Lifetime) -> CodeDiscussionVM
): Property<List<MessageTag>> =
    derived {
        val details = message.details
        // Only CodeDiscussionAddedFeedEvent details give a tag; the view model is built with the
        // receiver's lifetime.
        val discussionTag = if (details is CodeDiscussionAddedFeedEvent) {
            val vm = codeDiscussionVM(details.codeDiscussion, lifetime)
            discussionTags(vm)
        } else {
            emptyList()
        }
        discussionTag
    }

private fun XTrackable.discussionTags(
    discussionVM: CodeDiscussionVM
): List<MessageTag> {
    // Reading live subscribes to the value, so the tag switches between the suggested-edit and
    // plain discussion kinds whenever suggestedEdit changes.
    val suggestedEdit = discussionVM.suggestedEdit.live
    return if (suggestedEdit != null) {
        listOf(SuggestedEditItemTag(suggestedEdit, discussionVM))
    } else {
        listOf(CodeDiscussionItemTag(discussionVM))
    }
}

internal fun Lifetimed.codeDiscussionMessageTags(
    content: M2ChannelContentCodeDiscussionBase,
    channel: M2ChannelVm?,
    message: ChannelItemModel,
    codeDiscussionVM: (codeDiscussion: Ref<CodeDiscussionRecord>, lifetime: Lifetime) -> CodeDiscussionVM
): Property<List<MessageTag>> =
    derived {
        val discussionRef = content.codeDiscussion
        if (channel == null) return@derived emptyList<MessageTag>()
        // Only the channel's first message gets tags, so a discussion channel shows the discussion
        // tag once rather than on every reply.
        if (!CodeDiscussionVM.isFirstMessage(channel.messages.live.live, message)) return@derived emptyList<MessageTag>()
        if (discussionRef == null) return@derived emptyList<MessageTag>()
        val tags = discussionTags(codeDiscussionVM(discussionRef, lifetime))
        tags
    }
