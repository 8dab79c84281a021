/*
 * Limits an issue channel's message list to its pinned messages. The loader supplies the pinned
 * message records. Their ids become a loading property, and a SimpleMessageListProvider uses that
 * property as its filter. Every count, view, load and range call is passed unchanged to that inner
 * provider. The loader is public because the jumper provider reads its messages and ready flag
 * too, so both sides observe the same loading state.
 */
package circlet.planning.chat

import circlet.client.api.ChatHistoryRange
import circlet.client.api.LoadDirection
import circlet.client.api.M2ChannelRecord
import circlet.client.api.MessagesRangePosition
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.ChatMessagesContainer
import circlet.m2.channel.FilteredMessageListProvider
import circlet.m2.channel.M2MessageListReadonlyVm
import circlet.m2.channel.M2PinnedMessagesLoader
import circlet.m2.channel.SimpleMessageListProvider
import circlet.platform.api.KDateTime
import circlet.platform.api.toRef
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.property.map

class IssuePinnedMessageListProvider(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val channel: M2ChannelRecord,
    val me: String,
    messagesContainer: ChatMessagesContainer
) : FilteredMessageListProvider, Lifetimed {
    /**
     * This loader is shared with IssuePinnedMessageJumperProvider. It is bound to this provider's
     * lifetime and uses a reference to the channel resolved in the client's arena.
     */
    val pinnedMessagesVm = M2PinnedMessagesLoader(
        lifetime,
        client,
        channel.toRef(client.arena)
    )

    /**
     * While the loader has no messages (null), this stays Loading and does not report an empty
     * list. Once the loader has messages, even an empty list becomes Loaded, with an empty list of
     * ids.
     */
    private val pinnedMessagesIds: Property<LoadingValue<List<String>>> = map(pinnedMessagesVm.messages) { pinned ->
        val messages = pinned?.messages

        messages?.map { it.id }?.let { LoadingValue.Loaded(it) } ?: LoadingValue.Loading
    }

    /**
     * This provider must be created after pinnedMessagesIds, because that property is the id
     * source it filters by. Every override below delegates to it.
     */
    private val pinnedMessageProvider = SimpleMessageListProvider(
        lifetime,
        client,
        me,
        channel.id,
        pinnedMessagesIds,
        messagesContainer
    )

    override val totalMessages: Property<Int?> = pinnedMessageProvider.totalMessages

    override fun totalUnreadCount(lifetime: Lifetime, messages: M2MessageListReadonlyVm): Property<Int?> {
        return pinnedMessageProvider.totalUnreadCount(lifetime, messages)
    }

    override fun liveMessagesView(
        lifetime: Lifetime,
        messages: ChatMessagesContainer
    ): ObservableMutableMap<String, ChannelItemModel> {
        return pinnedMessageProvider.liveMessagesView(lifetime, messages)
    }

    /**
     * The key is a fixed string and does not include the channel, so every instance reports the
     * same key.
     */
    override val providerKey: String = "IssuePinnedMessageListProvider"

    override suspend fun load(channel: String, from: KDateTime?, limit: Int, direction: LoadDirection): ChatHistoryRange {
        return pinnedMessageProvider.load(channel, from, limit, direction)
    }

    override suspend fun range(channel: String, position: MessagesRangePosition, limit: Int): ChatHistoryRange {
        return pinnedMessageProvider.range(channel, position, limit)
    }
}
