package circlet.m2.threads

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChannelTypeThread
import circlet.client.api.M2ChannelContentInfo
import circlet.client.api.M2ChannelContentThread
import circlet.client.api.M2ChannelRecord
import circlet.client.api.MessageInfo
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.M2UnreadStatus
import circlet.m2.ChannelsVm
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.DefaultMessageListProvider
import circlet.m2.channel.M2MessageListProvider
import circlet.m2.channel.getModel
import circlet.m2.channel.toRef
import circlet.m2.contacts.type.threadChatKey
import circlet.m2.contacts2.channelRecordProp
import circlet.m2.contacts2.contactOrKept
import circlet.m2.contacts2.optimisticThread
import circlet.platform.api.Ref
import circlet.platform.api.toRef
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolveOrNull
import circlet.client.M2Ex
import circlet.client.api.impl.m2
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property.map

/**
 * The thread under a message as its message shows it: how many replies it has, once its channel is loaded.
 */
class M2ThreadPreviewVm(
    override val lifetime: Lifetime,
    private val threadContact: ChatContactRecord?,
    channel: Property<M2ChannelRecord?>
) : Lifetimed {
    /**
     * Zero both while the channel loads and when it has no messages; isLoaded tells these apart.
     */
    val messageCount: Property<Int> = map(channel) { it?.totalMessages ?: 0 }

    val isLoaded: Property<Boolean> = map(channel) { it != null }

    /** The contact of the thread; null when the message has no thread yet. */
    fun contact(): ChatContactRecord? = threadContact
}

/**
 * The content of a thread's channel together with the preview of the thread.
 */
class M2ChannelContentThreadVM(val content: M2ChannelContentThread, val preview: M2ThreadPreviewVm) : M2ChannelContentInfo

/**
 * The contact of the thread under [message] of [contact]'s chat: the thread's own when the message has one (the
 * contacts arena's, which keeps it from then on when the member does not follow the thread), else one that stands
 * for the thread until it is started.
 */
fun getThreadContact(message: ChannelItemModel, channelsVm: ChannelsVm, contact: ChatContactRecord): ChatContactRecord? {
    // The message's own channel comes first, then the contact's. With neither, there is no key for
    // the thread.
    val channelId = message.channelId ?: contact.channelId ?: return null
    // One thread key per channel and message.
    val key = threadChatKey(channelId, message.id)
    val parent = contact.toRef(channelsVm.client.arena)
    // A message with no thread yet gets the optimistic contact under the same key.
    val thread = message.thread ?: return optimisticThread(key, parent, message.toRef(channelsVm.client.arena))
    // Built from the message: the id and key are the thread key, the channel is the thread's own,
    // and the author is the only participant listed. It starts unpinned, with nothing unread, and
    // not archived.
    val record = ChatContactRecord(
        id = key,
        key = key,
        channelType = ChannelTypeThread().prefix(),
        channelId = thread.id,
        details = ChatContactDetails.Thread(parent, MessageInfo(message.id, message.text, message.time, message.author), message.author.let { listOf(it) }, null),
        pinned = false,
        unreadStatus = M2UnreadStatus(false, 0),
        archived = false,
        arenaId = contact.arenaId
    )
    // Looked up in the arena of the parent contact, so the thread's contact lives where its
    // parent's does.
    return channelsVm.client.arena.lookupArena(contact.arenaId).contactOrKept(record)
}

/**
 * The preview of the thread under the message [message] of [contact]'s chat; null when the message is not known
 * here or has no thread.
 */
fun getThreadPreview(
    message: Ref<ChannelItemRecord>,
    contact: ChatContactRecord,
    lifetime: Lifetime,
    client: KCircletClient,
    me: Ref<TD_MemberProfile>,
    channelsVm: ChannelsVm
): M2ThreadPreviewVm? {
    // Null when the message does not resolve here or has no model.
    val item = message.resolveOrNull()?.getModel() ?: return null
    // Only a message that already has a thread gets a preview, so getThreadContact never returns
    // the optimistic contact here.
    if (item.thread == null) return null
    val threadContact = getThreadContact(item, channelsVm, contact)
    // The preview follows the record of the thread's channel for as long as lifetime lasts.
    return M2ThreadPreviewVm(lifetime, threadContact, channelRecordProp(threadContact, lifetime, client))
}

/**
 * The messages of the thread under [threadMessage], from the chat service.
 */
fun createMessageListProviderForThread(lifetime: Lifetime, channelsVm: ChannelsVm, threadMessage: ChannelItemModel): M2MessageListProvider =
    DefaultMessageListProvider(M2Ex(channelsVm.client.api.m2()), channelsVm.featureFlags)
