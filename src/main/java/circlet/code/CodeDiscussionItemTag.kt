package circlet.code

import circlet.code.review.CodeDiscussionVM
import circlet.m2.message.ChatMessageTagType
import circlet.m2.message.MessageTag
import runtime.reactive.live

data class CodeDiscussionItemTag(val model: CodeDiscussionVM) : MessageTag {
    // Resolution state is only shown for resolvable discussions whose root message still exists
    override val resolved = live {
        // A deleted root message hides the state even if the discussion is resolvable.
        if (model.rootMessageDeleted.live) null
        else {
            // The resolved state is read before the resolvable check so the tag tracks it even
            // while the discussion is not resolvable.
            val resolved = model.resolved.live
            if (model.resolvable.live == true) resolved else null
        }
    }

    override val type = ChatMessageTagType.ResolvableTag
    override val order = 100
}
