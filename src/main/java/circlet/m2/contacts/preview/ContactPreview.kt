package circlet.m2.contacts.preview

import circlet.client.api.CPrincipal
import circlet.client.api.ContactInfoContext
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord

/**
 * How a chat is previewed in a list: the [author] of the message shown, the [firstLine] of text, the [time] of that
 * message and the number of unread messages; the parts a preview does not show are null.
 */
class ContactPreview(
    val author: CPrincipal?,
    val firstLine: List<RichStringItem>,
    val time: Long?,
    val unreadCount: Int?
) {
    companion object {
        /**
         * The preview of [contact] named in [context]: its name, or, with [showMessageAndDate], the message a thread
         * started from with its author and time; with [showUnreadCount], how many messages are unread.
         */
        fun fromContactRecord(
            contact: ChatContactRecord,
            context: ContactInfoContext,
            showMessageAndDate: Boolean,
            showUnreadCount: Boolean = true
        ): ContactPreview {
            val unread = contact.unreadStatus.counter.takeIf { showUnreadCount && contact.unreadStatus.unread }
            val thread = contact.details as? ChatContactDetails.Thread
            if (showMessageAndDate && thread != null) {
                val message = thread.message
                return ContactPreview(message.author, listOf(RichStringItem.Text(contact.details.name(context))), message.time, unread)
            }
            return ContactPreview(null, listOf(RichStringItem.Text(contact.details.name(context))), null, unread)
        }
    }
}

/**
 * The subject the chat was given: that of a conversation or the name of a channel; null for chats named after
 * their members.
 */
fun ChatContactRecord.subject(me: String): String? = when (val d = details) {
    is ChatContactDetails.Conversation -> d.subject?.takeIf { it.isNotBlank() }
    is ChatContactDetails.Default -> d.name
    else -> null
}
