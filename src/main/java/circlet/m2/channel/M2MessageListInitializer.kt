package circlet.m2.channel

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChatHistoryRange
import circlet.client.api.LoadDirection
import circlet.client.api.MessagesRangePosition
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.M2ChannelMode
import circlet.m2.contacts2.subscribed
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.millis
import circlet.platform.client.resolve

/**
 * Where a channel's message list opens: which messages it loads first and where it scrolls to.
 */
interface M2MessageListInitializer : ChatScrollableMode {
    /**
     * The first page of the list, [limit] messages of [channelId] from the server through [provider].
     */
    suspend fun initFromServer(channelId: String, provider: M2MessageListProvider, limit: Int, messages: ChatMessagesContainer): M2MessageList

    /**
     * The first page of the list from the messages kept on the client for [contact], through [providerProxy]; it
     * is empty when too few are kept.
     */
    suspend fun initFromArena(limit: Int, contact: ChatContactRecord, providerProxy: M2MessageListWithPersistence): M2MessageList

    companion object {
        /**
         * Opens at the first unread message when the contact has been read before, else at the latest messages.
         */
        fun initializerByContact(contact: ChatContactRecord, mode: M2ChannelMode): M2MessageListInitializer {
            val readTime = contact.readTime
            // A read time alone is not enough; the contact must also be unread. A contact that is
            // fully read or never read opens at the latest messages.
            return if (readTime != null && contact.unreadStatus.unread) FirstUnreadAnchor(readTime.millis, contact.subscribed)
            else LatestMessagesProvider()
        }
    }
}

/**
 * Opens around a position in the history: the first message on a date, the first unread message, a linked
 * message. The message at the position is highlighted and scrolled to.
 */
abstract class RangeAnchor : M2MessageListInitializer {
    protected abstract val position: MessagesRangePosition

    override suspend fun initFromServer(channelId: String, provider: M2MessageListProvider, limit: Int, messages: ChatMessagesContainer): M2MessageList {
        val range = provider.range(channelId, position, limit)
        return range.toList(messages, limit)
    }

    override suspend fun initFromArena(limit: Int, contact: ChatContactRecord, providerProxy: M2MessageListWithPersistence): M2MessageList {
        val channelId = contact.channelId ?: return M2MessageList.EMPTY
        val container = providerProxy.container ?: return M2MessageList.EMPTY
        val response = providerProxy.range(channelId, position, limit, container)
        // A page not read from persistence counts as nothing kept, and the result is EMPTY.
        if (!response.fromPersistence) return M2MessageList.EMPTY
        // A kept page may not reach the newest message, so hasNext is true. hasPrev is true when
        // the response does not tell.
        return M2MessageList(response.range.messages.resolveModel(container), hasNext = true, hasPrev = response.hasPrev ?: true, ready = true)
    }

    /**
     * The anchored message of the loaded page; null when the page does not hold it.
     */
    protected abstract fun anchor(values: List<ChannelItemModel>): ChannelItemModel?

    private suspend fun ChatHistoryRange.toList(messages: ChatMessagesContainer, limit: Int): M2MessageList {
        val values = this.messages.resolveModel(messages)
        val anchor = anchor(values)
        return M2MessageList(
            values,
            hasNext = firstAfterLimitMessage != null || values.size >= limit,
            hasPrev = true,
            ready = true,
            highlightedMessageId = anchor?.id,
            serverReady = true,
            firstAfterLimitMessage = firstAfterLimitMessage?.resolveModel(messages),
            scrollRequest = anchor?.let { ChatMessagesScrollRequest.FocusMessage(it.id) }
        )
    }
}

/**
 * Opens at the first message on [date] or later.
 */
class FirstOnDate(private val date: KotlinXDate) : RangeAnchor() {
    override val position: MessagesRangePosition get() = MessagesRangePosition.FirstOnDate(date)

    /**
     * A list opened at a date highlights and focuses no message.
     */
    override fun anchor(values: List<ChannelItemModel>): ChannelItemModel? = null
}

/**
 * Opens at the first message after [readTime]; with no read time it opens at the latest messages.
 */
class FirstUnreadAnchor(private val readTime: Long?, private val subscribed: Boolean?) : M2MessageListInitializer {
    /**
     * The choice is made once, at construction.
     */
    private val anchor: M2MessageListInitializer = if (readTime == null) LatestMessagesProvider() else object : RangeAnchor() {
        override val position: MessagesRangePosition get() = MessagesRangePosition.FirstUnread(readTime, subscribed)

        // Temporary copies are skipped. The anchor is the first delivered message strictly newer
        // than readTime. Example: with readTime 1000 and times 900, 1000, 1200, it is the one at
        // 1200.
        override fun anchor(values: List<ChannelItemModel>): ChannelItemModel? = values.firstOrNull { !it.isTemporary && it.time > readTime }
    }

    override suspend fun initFromServer(channelId: String, provider: M2MessageListProvider, limit: Int, messages: ChatMessagesContainer): M2MessageList =
        anchor.initFromServer(channelId, provider, limit, messages)

    override suspend fun initFromArena(limit: Int, contact: ChatContactRecord, providerProxy: M2MessageListWithPersistence): M2MessageList =
        anchor.initFromArena(limit, contact, providerProxy)
}

/**
 * Opens at the message [messageId] that a link points to.
 */
class MessageLinkAnchor(private val messageId: String) : RangeAnchor() {
    override val position: MessagesRangePosition get() = MessagesRangePosition.MessageLink(messageId)

    override fun anchor(values: List<ChannelItemModel>): ChannelItemModel? = values.firstOrNull { it.id == messageId }
}

/**
 * Opens at the latest messages, scrolled to the bottom.
 */
class LatestMessagesProvider : M2MessageListInitializer {
    override suspend fun initFromServer(channelId: String, provider: M2MessageListProvider, limit: Int, messages: ChatMessagesContainer): M2MessageList {
        // A null start with LoadDirection.Prev loads the newest page.
        val range = provider.load(channelId, null, limit, LoadDirection.Prev)
        val values = range.messages.resolveModel(messages)
        return M2MessageList(
            values,
            hasNext = false,
            hasPrev = values.size >= limit,
            ready = true,
            serverReady = true,
            firstAfterLimitMessage = range.firstAfterLimitMessage?.resolveModel(messages),
            scrollRequest = ChatMessagesScrollRequest.ScrollToBottom()
        )
    }

    override suspend fun initFromArena(limit: Int, contact: ChatContactRecord, providerProxy: M2MessageListWithPersistence): M2MessageList {
        val channelId = contact.channelId ?: return M2MessageList.EMPTY
        val container = providerProxy.container ?: return M2MessageList.EMPTY
        val response = providerProxy.load(channelId, null, limit, LoadDirection.Prev, container)
        if (!response.fromPersistence) return M2MessageList.EMPTY
        return M2MessageList(
            response.range.messages.resolveModel(container),
            hasNext = false,
            hasPrev = response.hasPrev ?: true,
            ready = true,
            scrollRequest = ChatMessagesScrollRequest.ScrollToBottom()
        )
    }
}

/**
 * The container whose kept messages the list reads; null when it reads none.
 */
private val M2MessageListWithPersistence.container: ChatMessagesContainer?
    get() = persistence?.persistence?.container

/**
 * The list models of the messages, as [messages] makes them.
 */
fun List<Ref<ChannelItemRecord>>.resolveModel(messages: ChatMessagesContainer): List<ChannelItemModel> = map { it.resolveModel(messages) }

fun Ref<ChannelItemRecord>.resolveModel(messages: ChatMessagesContainer): ChannelItemModel = messages.model(resolve())

/**
 * This list with [other] merged in: a message of [other] takes the place of the one of this list with the same
 * id, or of its temporary copy; the messages of [removed] are dropped.
 */
fun List<ChannelItemModel>.leftMerge(other: List<ChannelItemModel>, removed: Set<String> = emptySet()): List<ChannelItemModel> {
    // These are the temporary ids of messages in other that carry a server id distinct from them.
    // A message still under its temporary id (id equal to temporaryId) marks nothing.
    val delivered = other.mapNotNullTo(HashSet()) { m -> m.temporaryId?.takeIf { it != m.id } }
    val merged = LinkedHashMap<String, ChannelItemModel>()
    // A message of this list is dropped when removed, or when it is a temporary copy delivered in
    // other. Example: "t1" is dropped when other holds id "s9" with temporaryId "t1".
    for (m in this) if (m.id !in removed && m.id !in delivered) merged[m.id] = m
    // A message of other replaces the one with the same id, and removed applies to both lists.
    for (m in other) if (m.id !in removed) merged[m.id] = m
    // Insertion order is lost here; the result's order comes only from messageComparator.
    return merged.values.sortedWith(messageComparator)
}
