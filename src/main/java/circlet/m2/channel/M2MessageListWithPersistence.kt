package circlet.m2.channel

import circlet.client.api.ChatHistoryRange
import circlet.client.api.LoadDirection
import circlet.client.api.MessagesRangePosition
import circlet.platform.api.KDateTime
import circlet.platform.api.millis
import circlet.platform.api.toDateTimeAtStartOfDay
import circlet.platform.client.ClientArenaManager
import runtime.reactive.ObservableMap

/**
 * A helper class that incapsulates all the logic of working with the [persistence] of messages.
 */
class M2MessageListWithPersistence(
    chatPersistence: ChatMessagePersistence?,
    private val provider: M2MessageListProvider,
    val messages: ObservableMap<String, ChannelItemModel>
) {
    /**
     * Optional persistence.
     * Even if the provider has a persistence implementation it's up to the provider to decide whether to use it or not.
     */
    val persistence: ChatMessagePersistenceWithFilter? = if (provider.useMessagePersistence) {
        chatPersistence
    } else {
        null
    }?.let { p ->
        ChatMessagePersistenceWithFilter(p) { message ->
            messages.containsKey(message.id)
        }
    }

    private val ChatMessagePersistenceWithFilter.arena: ClientArenaManager
        get() = persistence.workspace.client.arena

    class ChatHistoryRangeWrapper(
        val range: ChatHistoryRange,
        val fromPersistence: Boolean,
        val hasPrev: Boolean?,
        val hasNext: Boolean?
    )

    /**
     * Loads messages depending on whether we use message persistence or not.
     * If we don't use persistence, it's going to be the normally loaded response.
     * If we do use persistence, but there are not enough messages there, it falls back on the provider.
     */
    suspend fun load(
        channel: String,
        from: KDateTime?,
        limit: Int,
        direction: LoadDirection,
        messages: ChatMessagesContainer
    ): ChatHistoryRangeWrapper {
        persistence?.let { p ->
            val response = when (direction) {
                // A null from means no anchor for the query. A non-null from becomes a sorting key
                // built from its millis with a false flag and an empty id.
                LoadDirection.Next -> p.loadNext(from?.let { k -> ChatMessageSortingKey(k.millis, false, "") }, limit)
                LoadDirection.Prev -> p.loadPrev(from?.let { k -> ChatMessageSortingKey(k.millis, false, "") }, limit)
            }

            // Persisted data is accepted once it has at least half the requested amount. Integer
            // division means a limit of 7 needs 3 messages, and a limit of 1 accepts even an empty
            // result. Below that threshold the provider is asked instead.
            if (response != null && response.messages.size >= limit / 2) {
                val range = ChatHistoryRange(response.messages.map { it.toRef(p.arena) }, response.firstAfterLimitMessage?.toRef(p.arena))
                // Only hasPrev comes from persistence. hasNext stays null because the persisted
                // response reports no forward boundary here.
                return ChatHistoryRangeWrapper(range, true, response.hasPrev, null)
            }
        }

        // fallback on the provider
        val range = provider.load(channel, from, limit, direction)

        /**
         * A full page (size equal to limit) is taken to mean more history may exist in the load
         * direction. The flag for the opposite direction stays null because this load says nothing
         * about it.
         */
        val hasPrev = if (direction == LoadDirection.Prev) {
            range.messages.size >= limit
        } else {
            null
        }

        val hasNext = if (direction == LoadDirection.Next) {
            range.messages.size >= limit
        } else {
            null
        }

        return ChatHistoryRangeWrapper(range, false, hasPrev, hasNext)
    }

    suspend fun range(
        channel: String,
        position: MessagesRangePosition,
        limit: Int,
        messages: ChatMessagesContainer
    ): ChatHistoryRangeWrapper {
        persistence?.let { p ->
            val r = when (position) {
                is MessagesRangePosition.MessageLink -> {
                    // A linked message that is not in the container yields null, which sends the
                    // lookup to the provider.
                    messages.view[position.id]?.let { item ->
                        val k = item.sortingKey
                        p.range(k, limit)
                    }
                }
                is MessagesRangePosition.FirstOnDate -> {
                    p.range(position.date.toDateTimeAtStartOfDay().millis, limit)
                }
                is MessagesRangePosition.FirstUnread -> {
                    // Only a subscription of exactly true uses persistence. False or null falls
                    // back to the provider.
                    if (position.subscribed == true) {
                        p.range(position.readTime, limit)
                    } else {
                        null
                    }
                }
            }

            if (r != null && r.messages.size >= limit / 2) {
                val range = ChatHistoryRange(r.messages.map { it.toRef(p.arena) }, r.firstAfterLimitMessage?.toRef(p.arena))
                return ChatHistoryRangeWrapper(range, true, r.hasPrev, null)
            }
        }

        val range = provider.range(channel, position, limit)
        // Provider ranges leave both hasPrev and hasNext unknown.
        return ChatHistoryRangeWrapper(range, false, null, null)
    }
}
