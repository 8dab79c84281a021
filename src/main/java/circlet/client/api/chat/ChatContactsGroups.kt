package circlet.client.api.chat

import circlet.platform.api.ARecord
import circlet.platform.api.PersonalArena
import circlet.platform.api.serialization.ApiSerializable

/**
 * Whether a chat or group has unread messages, and how many.
 */
@ApiSerializable
data class M2UnreadStatus(val unread: Boolean, val counter: Int)

/**
 * Which chats of a group also show in the home group.
 */
enum class ChatContactsGroupDuplicateInHome {
    /**
     * UnreadMessages repeats chats that have any unread message, and UnreadMentions repeats those
     * that have unread mentions.
     */
    UnreadMessages,
    UnreadMentions
}

/**
 * A group of the current user's chat list: its name, icon (a font icon name), unread status, position, and whether
 * it is hidden or repeats its chats in the home group.
 */
@ApiSerializable
data class ChatContactsGroupRecord(
    override val id: String,
    val name: String,
    val icon: String,
    val status: M2UnreadStatus,
    val order: Int,
    val hidden: Boolean?,
    val duplicateInHome: ChatContactsGroupDuplicateInHome?,
    override val arenaId: String
) : ARecord

/**
 * The chat contacts of one user.
 */
object ChatContactsArena : PersonalArena<ChatContactRecord> {
    /**
     * Each personal arena here has its own prefix, which keeps contacts, groups and unread status
     * apart.
     */
    override val prefix: String = "chat_contacts"

    override val single: Boolean
        get() = false
}

/**
 * The chat list groups of one user.
 */
object ChatContactsGroupsArena : PersonalArena<ChatContactsGroupRecord> {
    override val prefix: String = "chat_contact_groups"

    override val single: Boolean
        get() = false
}

/**
 * The unread status of the chats of one user.
 */
object ChatUnreadStatusArena : PersonalArena<ARecord> {
    /**
     * Typed with plain ARecord, so the record class is not fixed here.
     */
    override val prefix: String = "chat_unread_status"

    override val single: Boolean
        get() = false
}
