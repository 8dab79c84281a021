/*
 * Holds the display data for one chat contact row: the record, layout and state flags, an optional
 * avatar, and text lines.
 */
package circlet.m2.contacts2

import circlet.client.api.chat.ChatContactRecord

class ContactPresentation(
    val contact: ChatContactRecord,
    val extended: Boolean,
    val compact: Boolean,
    val thread: Boolean,
    val autoHeight: Boolean,
    val current: Boolean,
    val subThread: Boolean,
    val hasSubThreads: Boolean,
    val hasPinnedParent: Boolean,
    val avatar: ContactAvatarPresentation?,
    val lines: List<ContactPresentationLine>,
    val faded: Boolean
)
