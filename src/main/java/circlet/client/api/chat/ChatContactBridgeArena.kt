package circlet.client.api.chat

import circlet.platform.api.ExtArena

/**
 * The bridges of the current user's chat contacts: for each contact, under the contact's id, what
 * its channel type adds to it.
 */
object ChatContactBridgeArena : ExtArena<ChatContactBridgeRecord> {
    override val prefix: String = "chat_contacts_bridge"

    override val single: Boolean = true

    /**
     * Makes this arena a child of ChatContactsArena, and each bridge sits under its contact's id.
     */
    override val parent: ChatContactsArena get() = ChatContactsArena
}
