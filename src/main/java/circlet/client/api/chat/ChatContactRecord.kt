package circlet.client.api.chat

import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.MessageInfo
import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A chat in the current user's contact list: its [key], the prefix of its [channelType], the
 * channel it shows, how to name it, whether it has unread messages and its last message.
 */
@ApiSerializable
data class ChatContactRecord(
    override val id: String,
    val key: String,
    val channelType: String,
    val channelId: String?,
    val details: ChatContactDetails,
    val pinned: Boolean,
    val unreadStatus: M2UnreadStatus,
    override val archived: Boolean,
    override val arenaId: String,
    /** When the current user last read the chat; null when never. */
    val readTime: KotlinXDateTime? = null,
    /** The id a contact made on the client carries until the server knows it (a thread not started yet). */
    override val temporaryId: String? = null,
    /** The last message of the chat, when it has one. */
    val lastMessage: MessageInfo? = null,
    /** Whether the chat's channel is archived. */
    val chatArchived: Boolean? = null
) : ARecord

/**
 * Links a chat contact to the data its channel type adds.
 */
@ApiSerializable
data class ChatContactBridgeRecord(
    override val id: String,
    val contact: Ref<ChatContactRecord>,
    override val arenaId: String,
    /** What the channel type adds to the chat (its member, application, issue ...). */
    val ext: M2ChannelContactInfo? = null
) : ARecord
