package circlet.m2.channel

import circlet.client.api.Attachment
import circlet.client.api.EntityMention
import circlet.client.api.M2ChannelRecord
import circlet.client.api.MessagesRangePosition
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.KotlinXDate
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMap
import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.property.map

/**
 * The messages of a channel as a list that grows page by page in both directions ([loadPrev], [loadNext]) and
 * jumps to places far off; its value is the list as loaded so far.
 */
interface M2MessageListReadonlyVm : Property<M2MessageList> {
    val contact: Property<ChatContactRecord>
    val channel: Property<M2ChannelRecord?>
    val provider: M2MessageListProvider
    val totalMessages: Property<Int>

    /** The direction being loaded; null while nothing is. */
    val loading: MutableProperty<LoadingState?>

    /** The live changes of the channel's messages that did not touch the loaded part of the list. */
    val outsideUpdates: Source<Iterable<ObservableMap.Change<String, ChannelItemModel>>>

    suspend fun resetLimit()
    suspend fun loadPrev()
    suspend fun loadNext()
    suspend fun executeUnderLoading(action: suspend () -> Unit)
    suspend fun reload()
    fun highlight(messageId: String?)
    suspend fun jumpToDate(messageDate: KotlinXDate)
    suspend fun jumpTo(messagePredicate: (ChannelItemModel) -> Boolean, messageRangePosition: MessagesRangePosition)
    suspend fun jumpToLatest()

    /**
     * The same channel's list taken from [provider] instead, opening as [listInitializer] tells.
     */
    fun applyProvider(provider: M2MessageListProvider, listInitializer: M2MessageListInitializer?): M2MessageListReadonlyVm
}

/**
 * A channel's message list that its messages are also written through.
 */
interface M2MessageListVm : M2MessageListReadonlyVm {
    /** True once the list has its first messages from the server. */
    val ready: Property<Boolean>

    suspend fun sendMessage(text: String, attachments: List<Attachment>, mentions: List<EntityMention>, pending: Boolean)
    suspend fun editMessage(id: String, text: String, attachments: List<Attachment>, mentions: List<EntityMention>, pending: Boolean)
    suspend fun deleteMessage(id: String)
}

/**
 * Where a channel view takes its message list from.
 */
interface M2MessageListHolder {
    val scrollController: ChatScrollableController

    /** The list shown. */
    val allMessages: Property<M2MessageListReadonlyVm>
}

/**
 * Shows the list of [messages], or, with a [provider] (a jumper's), the same channel's list taken from it.
 */
class M2MessageListHolderImpl(
    override val scrollController: ChatScrollableController,
    messages: Property<M2MessageListReadonlyVm>,
    override val lifetime: Lifetime,
    provider: M2MessageListProvider?
) : M2MessageListHolder, Lifetimed {
    override val allMessages: Property<M2MessageListReadonlyVm> =
        if (provider == null) messages else map(messages) { it.applyProvider(provider, null) }
}
