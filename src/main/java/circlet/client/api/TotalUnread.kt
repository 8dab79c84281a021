/*
 * Plain data pair of counts: unread messages and all messages.
 */
package circlet.client.api

public data class TotalUnread(
    val totalUnreadMessages: Int,
    val totalMessages: Int
)
