package circlet.m2.channel

import circlet.client.api.ChatHistoryRange
import circlet.client.api.LoadDirection
import circlet.client.api.MessagesRangePosition
import circlet.platform.api.KDateTime
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.channel.reading.ReadingStrategy
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.reactive.ObservableMap
import runtime.reactive.Property

/**
 * Where a channel message list takes its messages from: the live view of the container and the
 * history pages of the server.
 */
interface M2MessageListProvider {
    val providerKey: String

    /**
     * Whether the list may answer from the locally stored messages before asking the server.
     */
    val useMessagePersistence: Boolean
        get() = false

    fun liveMessagesView(lifetime: Lifetime, messages: ChatMessagesContainer): ObservableMap<String, ChannelItemModel>

    /**
     * How the reading of [messages] is counted for [meId]; null when the list counts no reading of its own and
     * the chat's unread status stands.
     */
    fun readingStrategy(
        lifetime: Lifetime,
        client: KCircletClient,
        meId: String,
        arenaContacts: ClientArena,
        contactProp: Property<ChatContactRecord>,
        messages: M2MessageListReadonlyVm,
        isSubscribed: Boolean
    ): ReadingStrategy? = null

    suspend fun load(channel: String, from: KDateTime?, limit: Int, direction: LoadDirection): ChatHistoryRange

    suspend fun range(channel: String, position: MessagesRangePosition, limit: Int): ChatHistoryRange
}
