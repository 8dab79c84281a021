package circlet.m2.channel

import circlet.workspaces.Workspace
import java.util.TreeSet

internal val messagePersistenceComparator = Comparator<ChatMessageSortingKey> { a, b ->
    when {
        // pending state takes priority over timestamp
        a.pending.compareTo(b.pending) != 0 -> a.pending.compareTo(b.pending)
        // Pending compares false before true, so pending messages sort after all sent ones
        // whatever their time.
        a.time.compareTo(b.time) != 0 -> a.time.compareTo(b.time)
        else -> a.id.compareTo(b.id)
    }
}

fun Boolean.toInt(): Int =
    if (this) 1 else 0

fun Int.toBoolean(): Boolean =
    this != 0

val ChannelItemModel.sortingKey: ChatMessageSortingKey
    get() = ChatMessageSortingKey(time, pending, id)

/**
 * Sorted index of the keys of the channel messages stored so far; the messages themselves are read
 * from the [container] view, and keys whose record is gone from it are skipped.
 */
class ChatMessagePersistence(val container: ChatMessagesContainer) {

    private val keys = TreeSet<ChatMessageSortingKey>()

    val workspace: Workspace
        get() = container.workspace

    fun insert(messages: List<ChannelItemModel>) {
        synchronized(keys) {
            val ids = messages.map { it.id }.toSet()
            keys.removeIf { it.id in ids }
            messages.forEach { keys.add(it.sortingKey) }
        }
    }

    /**
     * The first [count] stored messages of [keys] that pass [filter], and the one after them.
     */
    private fun page(keys: Iterable<ChatMessageSortingKey>, count: Int, filter: (ChannelItemModel) -> Boolean): Pair<List<ChannelItemModel>, ChannelItemModel?> {
        val found = keys.asSequence().mapNotNull { container.view[it.id] }.filter(filter).take(count + 1).toList()
        return found.take(count) to found.getOrNull(count)
    }

    /**
     * Up to [batchSize] messages before [anchor] (the newest ones when it is null), oldest first;
     * firstAfterLimitMessage is the next older message left out by the limit.
     */
    fun loadPrev(anchor: ChatMessageSortingKey?, batchSize: Int, filter: (ChannelItemModel) -> Boolean): ChatMessagePersistenceResponse {
        val older = synchronized(keys) { (if (anchor == null) keys else keys.headSet(anchor, false)).descendingSet().toList() }
        val (found, beyond) = page(older, batchSize, filter)
        return ChatMessagePersistenceResponse(found.reversed(), beyond, beyond != null)
    }

    /**
     * Up to [batchSize] messages after [anchor] (the oldest ones when it is null), oldest first;
     * what lies before them is not looked at, so hasPrev stays unknown.
     */
    fun loadNext(anchor: ChatMessageSortingKey?, batchSize: Int, filter: (ChannelItemModel) -> Boolean): ChatMessagePersistenceResponse {
        val newer = synchronized(keys) { (if (anchor == null) keys else keys.tailSet(anchor, false)).toList() }
        val (found, beyond) = page(newer, batchSize, filter)
        return ChatMessagePersistenceResponse(found, beyond, null)
    }

    /**
     * Messages around the first message at or after [time].
     */
    fun range(time: Long, batchSize: Int, filter: (ChannelItemModel) -> Boolean): ChatMessagePersistenceResponse =
        range(ChatMessageSortingKey(time, false, ""), batchSize, filter)

    /**
     * Half of [batchSize] before [anchor], the rest from it on; firstAfterLimitMessage is the next
     * newer message left out by the limit.
     */
    fun range(anchor: ChatMessageSortingKey, batchSize: Int, filter: (ChannelItemModel) -> Boolean): ChatMessagePersistenceResponse {
        val prev = loadPrev(anchor, batchSize / 2, filter)
        val next = synchronized(keys) { keys.tailSet(anchor, true).toList() }
        val (found, beyond) = page(next, batchSize - prev.messages.size, filter)
        return ChatMessagePersistenceResponse(prev.messages + found, beyond, prev.hasPrev)
    }
}
