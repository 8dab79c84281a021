/*
 * Declares the reactive view model of a code review discussion: properties for resolution,
 * pending, suggested-edit and permission state, actions that resolve, reopen, accept or reject a
 * suggested edit, and a helper that detects a list's first message.
 */
package circlet.code.review

import circlet.client.api.CPrincipal
import circlet.code.api.CodeDiscussionSuggestedEdit
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.M2MessageList
import runtime.reactive.Property

interface CodeDiscussionVM {
    val resolvable: Property<Boolean>

    val resolved: Property<Boolean>

    val pending: Property<Boolean>

    val suggestedEdit: Property<CodeDiscussionSuggestedEdit?>

    val resolvedOrNull: Property<Boolean?>

    val canReopenSuggestedEdit: Property<Boolean>

    val canAccept: Property<Boolean>

    val rootMessageDeleted: Property<Boolean>

    val readOnly: Property<Boolean>

    val resolvedBy: Property<CPrincipal?>

    fun toggleResolution(resolved: Boolean?)

    fun reopenSuggestedEdit()

    fun tryAcceptSuggestedEdit(commitMessage: String?)

    fun rejectSuggestedEdit()

    companion object {
        // The first loaded value is the discussion's first message only when no earlier page
        // exists, so both checks are required.
        fun isFirstMessage(messageList: M2MessageList, message: ChannelItemModel): Boolean =
            !messageList.hasPrev && messageList.values.firstOrNull()?.id == message.id
    }
}
