package circlet.planning.chat

import circlet.client.api.TotalUnread
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.ChatMessagesContainer
import circlet.m2.channel.FilteredMessageListProvider
import circlet.m2.channel.M2MessageListReadonlyVm
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.getADateTime
import circlet.planning.api.impl.issues
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.RpcException
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMap
import runtime.reactive.Property
import runtime.reactive.filter
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * The messages of the issue channel [channelId] that [matches] keeps: the live ones from [messagesContainer], the
 * pages and counts from the server. The counts are asked again when a matching message comes or goes.
 */
abstract class BaseFilteredIssueMessagesListProvider(
    val client: KCircletClient,
    val channelId: String,
    override val lifetime: Lifetime,
    val messagesContainer: ChatMessagesContainer
) : FilteredMessageListProvider, Lifetimed {

    /**
     * Also called with null, for the missing side of an added or removed message, and must then
     * give false.
     */
    abstract fun matches(record: ChannelItemModel?): Boolean

    /** The number of matching messages; null when the server does not tell. */
    abstract suspend fun loadMessagesCount(): Int?

    /** The matching messages of [channelId] after [readTime]; null when the server does not tell. */
    abstract suspend fun loadUnreadMessagesCount(channelId: String, readTime: KotlinXDateTime?): TotalUnread?

    private val _totalMessages: MutableProperty<Int?> = mutableProperty(null)

    /**
     * Null until the first count arrives, and it stays null when the server gives none.
     */
    override val totalMessages: Property<Int?> get() = _totalMessages

    init {
        // The first count is asked at once; this and later recounts run on this provider's
        // lifetime in the UI context.
        recount { _totalMessages.value = loadMessagesCount() }
        // A change counts when the message matches before or after it, so a message edited into or
        // out of the filter recounts too.
        messagesContainer.view.batchChange.forEach(lifetime) { changes ->
            if (changes.any { matches(it.newValue) || matches(it.oldValue) }) recount { _totalMessages.value = loadMessagesCount() }
        }
    }

    override fun totalUnreadCount(lifetime: Lifetime, messages: M2MessageListReadonlyVm): Property<Int?> {
        val unread = mutableProperty<Int?>(null)
        // Null when the server gives no count; the read time is taken from the contact afresh at
        // each load.
        fun load() = recount(lifetime) { unread.value = loadUnreadMessagesCount(channelId, messages.contact.value.readTime)?.totalUnreadMessages }
        load()
        // Every change of the contact, such as its read time, asks the unread count again until
        // lifetime ends.
        messages.contact.changes.forEach(lifetime) { load() }
        return unread
    }

    override fun liveMessagesView(lifetime: Lifetime, messages: ChatMessagesContainer): ObservableMap<String, ChannelItemModel> =
        messages.view.filter(lifetime) { matches(it) }

    /**
     * An RpcException leaves the property at its last value; other exceptions are not caught here.
     */
    private fun recount(lifetime: Lifetime = this.lifetime, body: suspend () -> Unit) {
        launch(lifetime, ui) {
            try {
                body()
            } catch (e: RpcException) {
                // the count stays as it was
            }
        }
    }
}

/**
 * The messages of an issue channel that mention the current user.
 */
class IssueMentionListProvider(
    client: KCircletClient,
    val includeInitialMessage: Boolean = true,
    channelId: String,
    lifetime: Lifetime,
    messagesContainer: ChatMessagesContainer
) : BaseFilteredIssueMessagesListProvider(client, channelId, lifetime, messagesContainer) {
    /**
     * The flag is part of the key, so providers that differ only in it are kept apart.
     */
    override val providerKey: String = "IssueMentions(includeInitial=$includeInitialMessage)"

    override fun matches(record: ChannelItemModel?): Boolean = record?.details is circlet.planning.IssueMentionedDetails

    /**
     * With no read time every matching message counts, so the total is taken from the unread
     * reply.
     */
    override suspend fun loadMessagesCount(): Int? =
        client.api.issues().getUnreadIssueMentionsCount(channelId, null, includeInitialMessage).totalMessages

    override suspend fun loadUnreadMessagesCount(channelId: String, readTime: KotlinXDateTime?): TotalUnread? =
        client.api.issues().getUnreadIssueMentionsCount(channelId, readTime, includeInitialMessage)

    override suspend fun load(channel: String, from: circlet.platform.api.KDateTime?, limit: Int, direction: circlet.client.api.LoadDirection) =
        client.api.issues().loadIssueMentions(channel, from?.getADateTime(), limit, direction, includeInitialMessage)

    override suspend fun range(channel: String, position: circlet.client.api.MessagesRangePosition, limit: Int) =
        client.api.issues().rangeIssueMentions(channel, position, limit, includeInitialMessage)
}

/**
 * Jumps through the comments of an issue channel, which its list shows alone while it is active.
 */
internal class IssueCommentsJumperProvider(
    lifetime: Lifetime,
    private val client: KCircletClient,
    channelVm: circlet.m2.channel.M2ChannelVm,
    override val messageListProvider: IssueTextMessageListProvider
) : BaseFilteredIssueMessagesJumperProvider(lifetime, channelVm) {
    override val title: String = "Comments"
    override val entityName: String = "comment"

    override fun matches(record: ChannelItemModel): Boolean = messageListProvider.matches(record)

    /**
     * The count uses the list provider's includeInitialMessage, so it agrees with the list the
     * jumper moves through.
     */
    override suspend fun loadFilteredMessagesCount(channelId: String): Int =
        client.api.issues().getIssueCommentsCount(channelId, messageListProvider.includeInitialMessage)
}
