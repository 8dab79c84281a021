/*
 * Renders a key as its id, appending " (no record)" when the container view holds no message under
 * that id.
 */
package circlet.m2.channel

internal class ChatMessagePersistenceDebugPrintClosure2(val persistence: ChatMessagePersistence) : (ChatMessageSortingKey) -> CharSequence {
    override fun invoke(key: ChatMessageSortingKey): CharSequence {
        val status = if (persistence.container.view.containsKey(key.id)) "" else " (no record)"
        return key.id + status
    }
}
