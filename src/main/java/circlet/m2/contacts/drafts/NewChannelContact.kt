package circlet.m2.contacts.drafts

import circlet.client.api.ContactInfoContext
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.client.ClientArena

/**
 * A chat that has no channel yet, as it is opened to be written into: its [contact], the [context] its name is
 * told in, the current user's contacts [arena], and the chat it is a thread of, if any.
 */
class NewChannelContact(
    val contact: ChatContactRecord,
    val context: ContactInfoContext,
    val arena: ClientArena?,
    val parent: ChatContactRecord?
)
