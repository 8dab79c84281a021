package circlet.m2.contacts2

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChannelTypeThread
import circlet.client.api.ChatRecordArena
import circlet.client.api.M2ChannelContentInfo
import circlet.client.api.M2ChannelContentRecord
import circlet.client.api.M2ChannelRecord
import circlet.client.api.MessageInfo
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.M2UnreadStatus
import circlet.m2.ui.ChatIcon
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.toRef
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.resolveOrFetchOrNull
import circlet.platform.client.resolveOrNull
import circlet.platform.client.toExtensionRef
import circlet.ui.CircletFontIconTypeface
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.RpcException
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.ui

/**
 * The id of the contact's channel; null while the chat has none (a draft of a new chat).
 */
val ChatContactRecord.channelIdOrNull: String?
    get() = channelId

/**
 * Whether the current user follows the chat: a chat still in their list (not archived) is followed.
 */
val ChatContactRecord.subscribed: Boolean
    get() = !archived

/**
 * The contact of the chat a thread belongs to; null when the contact is not a thread.
 */
val ChatContactRecord.parentContact: Ref<ChatContactRecord>?
    get() = details.asThread?.parent

/**
 * The contact of this contacts arena whose key is [contact]'s, else [contact], kept in the arena from then on: a
 * channel opens by a contact that its arena holds.
 */
fun ClientArena.contactOrKept(contact: ChatContactRecord): ChatContactRecord =
    allRecords<ChatContactRecord>().firstOrNull { it.key == contact.key } ?: contact.also { applyOptimisticUpdate(it) }

/**
 * The contact of a thread that is not created yet, under the message [message] of the chat [parent]; [key] is
 * the thread's contact key, which stands for its id until the server gives one.
 */
fun optimisticThread(key: String, parent: Ref<ChatContactRecord>, message: Ref<ChannelItemRecord>): ChatContactRecord {
    val item = message.resolveOrNull()
    val info = MessageInfo(message.id, item?.text ?: "", item?.time ?: 0L, item?.author ?: circlet.client.api.CPrincipal("", null))
    return ChatContactRecord(
        id = key,
        key = key,
        channelType = ChannelTypeThread().prefix(),
        channelId = null,
        details = ChatContactDetails.Thread(parent, info, authors = null, replies = 0),
        pinned = false,
        unreadStatus = M2UnreadStatus(false, 0),
        archived = false,
        arenaId = parent.arenaId,
        temporaryId = key
    )
}

/**
 * The record of the contact's channel, fetched from the server when it is not at hand; null when the contact has
 * no channel or the server does not give it.
 */
suspend fun loadChannelRecord(contact: ChatContactRecord?, client: KCircletClient): M2ChannelRecord? {
    val channelId = contact?.channelId ?: return null
    return try {
        channelRef(channelId, client).resolveOrFetchOrNull()
    } catch (e: RpcException) {
        null
    }
}

/**
 * The record of the contact's channel as it changes: null until it is fetched, and always for a contact
 * without a channel.
 */
fun channelRecordProp(contact: ChatContactRecord?, lifetime: Lifetime, client: KCircletClient): Property<M2ChannelRecord?> {
    val channelId = contact?.channelId ?: return property(null)
    val ref = channelRef(channelId, client)
    val record = mutableProperty(ref.resolveOrNull())
    launch(lifetime, ui) {
        loadChannelRecord(contact, client)?.let { record.value = it }
        ref.property().changes.forEach(lifetime) { record.value = it }
    }
    return record
}

private fun channelRef(channelId: String, client: KCircletClient): Ref<M2ChannelRecord> =
    Ref(channelId, ChatRecordArena.id(channelId), client.arena)

/**
 * The icon of the contact's chat.
 */
fun ChatContactRecord.icon(): ChatIcon = details.icon()

/**
 * The icon of a chat by its kind: the picture or glyph of a channel, the avatar of a member, the thread glyph
 * over the icon of the chat a thread belongs to.
 */
fun ChatContactDetails.icon(): ChatIcon = when (this) {
    is ChatContactDetails.Default -> {
        val glyph = ChatIcon.FontIcon(
            fontIcon?.let { CircletFontIconTypeface.icon(it) } ?: CircletFontIconTypeface.HASH_SMALL,
            color = fontIconColor?.name?.lowercase()
        )
        icon?.let { ChatIcon.Picture(it, glyph) } ?: glyph
    }
    is ChatContactDetails.Thread -> ChatIcon.ThreadIcon(CircletFontIconTypeface.CHATS_THREADS, parent.resolveOrNull()?.icon(), null)
    is ChatContactDetails.Profile -> user.resolveOrNull()?.let { ChatIcon.Member(it) } ?: ChatIcon.FontIcon(CircletFontIconTypeface.USER_SMALL)
    is ChatContactDetails.Conversation -> ChatIcon.FontIcon(CircletFontIconTypeface.CONVERSATION_SMALL)
    is ChatContactDetails.App -> {
        val glyph = ChatIcon.FontIcon(CircletFontIconTypeface.SPACE_SMALL)
        icon?.let { ChatIcon.Picture(it, glyph) } ?: glyph
    }
}

/**
 * The content kept beside the channel [record] (an issue, a review, a thread ...), fetched when it is not at hand;
 * null for no record, and while the content loads or when the server has none.
 */
fun channelContentProp(record: M2ChannelRecord?, lifetime: Lifetime, client: KCircletClient): Property<M2ChannelContentInfo?> {
    record ?: return property(null)
    val ref = record.toRef(client.arena).toExtensionRef(M2ChannelContentRecord::class)
    val content = mutableProperty(ref.resolveOrNull()?.content)
    launch(lifetime, ui) {
        try {
            ref.resolveOrFetchOrNull()?.let { content.value = it.content }
        } catch (e: RpcException) {
            return@launch
        }
        ref.property().changes.forEach(lifetime) { content.value = it.content }
    }
    return content
}
