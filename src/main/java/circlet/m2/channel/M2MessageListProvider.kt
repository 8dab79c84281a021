package circlet.m2.channel

import circlet.client.api.ChatHistoryRange
import circlet.client.api.LoadDirection
import circlet.client.api.MessagesRangePosition
import circlet.platform.api.KDateTime
import libraries.coroutines.extra.Lifetime
import runtime.reactive.ObservableMap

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

    suspend fun load(channel: String, from: KDateTime?, limit: Int, direction: LoadDirection): ChatHistoryRange

    suspend fun range(channel: String, position: MessagesRangePosition, limit: Int): ChatHistoryRange
}
