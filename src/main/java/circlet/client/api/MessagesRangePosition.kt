/*
 * Says where a message range starts: at a date, at the first unread message after a read time, or
 * at a message id.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDate

sealed class MessagesRangePosition {
    data class FirstOnDate(val date: KotlinXDate) : MessagesRangePosition()
    data class FirstUnread(val readTime: Long, val subscribed: Boolean? = null) : MessagesRangePosition()
    data class MessageLink(val id: String) : MessagesRangePosition()
}
