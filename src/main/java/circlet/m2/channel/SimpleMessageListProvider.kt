package circlet.m2.channel

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChatArena
import circlet.client.api.ChatHistoryRange
import circlet.client.api.LoadDirection
import circlet.client.api.MessagesRangePosition
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.millis
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolveOrNull
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.awaitLoaded
import runtime.reactive.getOrNull
import runtime.reactive.property.map

/**
 * The messages of the channel [channelId] whose ids [ids] gives (once loaded), oldest first: pages of them are
 * loaded by time, and their live copies come from the channel's container.
 */
class SimpleMessageListProvider(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    private val me: String,
    private val channelId: String,
    private val ids: Property<LoadingValue<List<String>>>,
    private val messagesContainer: ChatMessagesContainer
) : FilteredMessageListProvider, Lifetimed {
    override val providerKey: String = "SimpleMessageListProvider($channelId)"

    override val totalMessages: Property<Int?> = map(ids) { it.getOrNull()?.size }

    /**
     * The messages of the list written by others after the contact was last read; null while the ids load.
     */
    override fun totalUnreadCount(lifetime: Lifetime, messages: M2MessageListReadonlyVm): Property<Int?> =
        map(ids, messages.contact) { loaded, contact ->
            val readTime = contact.readTime?.millis ?: return@map loaded.getOrNull()?.size
            loaded.getOrNull()?.mapNotNull { ref(it).resolveOrNull() }?.count { it.time > readTime && !it.author.isMe() }
        }

    override fun liveMessagesView(lifetime: Lifetime, messages: ChatMessagesContainer): ObservableMutableMap<String, ChannelItemModel> {
        val view = ObservableMutableMap.create<String, ChannelItemModel>(emptyMap())
        fun refresh() {
            val wanted = ids.value.getOrNull()?.toSet() ?: emptySet()
            view.bulk {
                keys.filter { it !in wanted }.forEach { remove(it) }
                messages.view.values.filter { it.id in wanted }.forEach { put(it.id, it) }
            }
        }
        refresh()
        messages.view.batchChange.forEach(lifetime) { refresh() }
        ids.changes.forEach(lifetime) { refresh() }
        return view
    }

    override suspend fun load(channel: String, from: KDateTime?, limit: Int, direction: LoadDirection): ChatHistoryRange {
        val records = records()
        val anchor = from?.millis
        val page = when (direction) {
            LoadDirection.Prev -> records.filter { anchor == null || it.time < anchor }.takeLast(limit + 1)
            LoadDirection.Next -> records.filter { anchor == null || it.time > anchor }.take(limit + 1)
        }
        val shown = if (direction == LoadDirection.Prev) page.takeLast(limit) else page.take(limit)
        val beyond = if (page.size > limit) (if (direction == LoadDirection.Prev) page.first() else page.last()) else null
        return ChatHistoryRange(shown.map { ref(it.id) }, beyond?.let { ref(it.id) })
    }

    override suspend fun range(channel: String, position: MessagesRangePosition, limit: Int): ChatHistoryRange {
        val records = records()
        val start = when (position) {
            is MessagesRangePosition.MessageLink -> records.indexOfFirst { it.id == position.id }
            is MessagesRangePosition.FirstUnread -> records.indexOfFirst { it.time > position.readTime }
            is MessagesRangePosition.FirstOnDate -> records.indexOfFirst { it.time >= position.date.joda.toDateTimeAtStartOfDay().millis }
        }.takeIf { it >= 0 } ?: (records.size - limit).coerceAtLeast(0)
        val from = (start - limit / 2).coerceAtLeast(0)
        val shown = records.drop(from).take(limit)
        return ChatHistoryRange(shown.map { ref(it.id) }, records.getOrNull(from + limit)?.let { ref(it.id) })
    }

    private suspend fun records(): List<ChannelItemRecord> {
        val refs = ids.awaitLoaded(lifetime).map { ref(it) }
        client.arena.resolveRefsOrFetch(refs)
        return refs.mapNotNull { it.resolveOrNull() }.sortedBy { it.time }
    }

    private fun ref(id: String): Ref<ChannelItemRecord> = Ref(id, ChatArena.id(channelId), client.arena)

    private fun circlet.client.api.CPrincipal.isMe(): Boolean =
        (details as? circlet.client.api.CUserPrincipalDetails)?.user?.id == me
}
