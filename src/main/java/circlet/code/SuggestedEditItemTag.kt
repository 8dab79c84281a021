/*
 * Marks a chat message as carrying a suggested edit, shown as a resolvable tag whose resolved
 * state follows that edit's status.
 */
package circlet.code

import circlet.code.api.CodeDiscussionSuggestedEdit
import circlet.code.review.CodeDiscussionVM
import circlet.m2.message.ChatMessageTagType
import circlet.m2.message.MessageTag
import runtime.reactive.XTrackable

data class SuggestedEditItemTag(val suggestedEdit: CodeDiscussionSuggestedEdit, val model: CodeDiscussionVM) : MessageTag {
    override val type: ChatMessageTagType
        get() = ChatMessageTagType.ResolvableTag
    /**
     * Any non-null status counts as resolved, and a null status yields false; the tracking
     * argument is ignored.
     */
    override val resolved: (lt: XTrackable) -> Boolean = { suggestedEdit.status != null }
}
