/*
 * Orders messages by pending flag, then time, then id, so non-pending keys sort before pending
 * ones.
 */
package circlet.m2.channel

data class ChatMessageSortingKey(
    val time: Long,
    val pending: Boolean,
    val id: String
) : Comparable<ChatMessageSortingKey> {

    override fun compareTo(other: ChatMessageSortingKey): Int {
        return messagePersistenceComparator.compare(this, other)
    }
}
