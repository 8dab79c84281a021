package circlet.code

import circlet.code.api.CodeDiscussionRecord
import circlet.code.review.CodeDiscussionVM
import circlet.m2.channel.ChannelItemModel
import circlet.m2.message.ChatChannelItemTagExtensionContext
import circlet.m2.message.ChatMessageTagExtension
import circlet.m2.message.MessageTag
import circlet.platform.api.Ref

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

import runtime.reactive.Property
import runtime.reactive.property
import runtime.reactive.derived

/**
 * Message tag extension that builds tags from the shown context and a factory returning a code
 * discussion view model for a discussion record within a given lifetime.
 */
class CodeMessageTagExtensionRegisterCodeMessageTagExtensionClosure2x1 internal constructor(
    private val context: ChatChannelItemTagExtensionContext,
    private val codeDiscussionVM: (discussionRecord: Ref<CodeDiscussionRecord>, lifetime: Lifetime) -> CodeDiscussionVM
) : ChatMessageTagExtension {
    /** The tags come from the messages and their discussions, with nothing to load first. */
    override val ready: Property<Boolean> = property(true)

    /**
     * The tag property is bound to the receiver lifetime, so it lives as long as the caller.
     */
    override fun Lifetimed.tags(message: Property<ChannelItemModel>): Property<List<MessageTag>> {
        // Tags are derived within the receiver's lifetime
        return lifetime.derived {
            // The per-call closure is rebuilt on every recomputation and applied to the derivation
            // scope.
            CodeMessageTagExtensionRegisterCodeMessageTagExtensionTagsClosure2x1x1(context, message, codeDiscussionVM)(this)
        }
    }
}
