/*
 * Returns an item's message id as its string identifier.
 */
package circlet.m2.mentions

internal object ChatFolderVMMentionsClosure : (MessageInContextDTO) -> String {
    override fun invoke(item: MessageInContextDTO): String = item.message.id
}
