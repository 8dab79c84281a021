/*
 * Extracts only the message id from a sorting key.
 */
package circlet.m2.channel

internal object ChatMessagePersistenceContinuousPersistenceClosure5 : (ChatMessageSortingKey) -> String {
    override fun invoke(key: ChatMessageSortingKey): String = key.id
}
