package circlet.m2.channel

/** Facade for chat message persistence restricting returned messages with the predicate [filter]. */
class ChatMessagePersistenceWithFilter(
    val persistence: ChatMessagePersistence,
    val filter: (ChannelItemModel) -> Boolean
) {

    /**
     * Loads messages prior to the provided [anchor].
     */
    suspend fun loadPrev(anchor: ChatMessageSortingKey?, batchSize: Int): ChatMessagePersistenceResponse {
        // The filter is passed down to the persistence call, so batchSize counts only messages
        // that pass it.
        val messages = persistence.loadPrev(anchor, batchSize, filter)

        return messages
    }

    /**
     * Loads messages after the provided [anchor].
     */
    suspend fun loadNext(anchor: ChatMessageSortingKey?, batchSize: Int): ChatMessagePersistenceResponse {
        val messages = persistence.loadNext(anchor, batchSize, filter)

        return messages
    }

    /**
     * Loads messages around a record with [time].
     */
    suspend fun range(time: Long, batchSize: Int): ChatMessagePersistenceResponse {
        // Anchors on a timestamp alone, for when no message key is known.
        val messages = persistence.range(time, batchSize, filter)

        return messages
    }

    /**
     * Loads messages around a message [anchor].
     */
    suspend fun range(anchor: ChatMessageSortingKey, batchSize: Int): ChatMessagePersistenceResponse {
        // Anchors on a full key, so messages sharing one timestamp are told apart by pending and
        // id.
        val messages = persistence.range(anchor, batchSize, filter)

        return messages
    }
}
