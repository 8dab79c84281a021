/*
 * Immutable holder pairing a chat contact record with an author, unread, mute and resolution
 * flags, a counter and rich-text items.
 */
package circlet.m2.contacts2

import circlet.client.api.CPrincipal
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.contacts.preview.RichStringItem

internal class SubContactThread(
    val contact: ChatContactRecord,
    val author: CPrincipal,
    val hasUnread: Boolean,
    val counter: Int,
    val muted: Boolean,
    val resolved: Boolean,
    text: List<RichStringItem>
) {
    val text: List<RichStringItem> = text
}
