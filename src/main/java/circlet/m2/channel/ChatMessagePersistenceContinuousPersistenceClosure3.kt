/*
 * Returns a copy of the key one time unit later, keeping pending and id.
 */
package circlet.m2.channel

internal object ChatMessagePersistenceContinuousPersistenceClosure3 : (ChatMessageSortingKey) -> ChatMessageSortingKey {
    override fun invoke(key: ChatMessageSortingKey): ChatMessageSortingKey {
        return key.copy(time = key.time + 1)
    }
}
