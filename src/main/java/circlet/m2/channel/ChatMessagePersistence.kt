package circlet.m2.channel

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
