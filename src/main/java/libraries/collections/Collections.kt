package libraries.collections

/** A mutable set with the operations the listeners' registries use. */
interface MutableSetLike<T> : Iterable<T> {
    val size: Int

    fun add(element: T): Boolean

    fun remove(element: T): Boolean

    fun isEmpty(): Boolean

    /** A snapshot that later changes of this set do not affect. */
    fun copy(): List<T>
}

/**
 * Iterating a fastSet while adding or removing elements throws ConcurrentModificationException, so
 * take copy() first when listeners may change the set.
 */
object Collections {
    /** A set with fast add, remove and lookup (hash-based, in insertion order). */
    fun <T> fastSet(): MutableSetLike<T> = object : MutableSetLike<T> {
        private val set = LinkedHashSet<T>()
        override val size: Int get() = set.size
        // Adding a duplicate leaves the set unchanged and returns false.
        override fun add(element: T): Boolean = set.add(element)
        override fun remove(element: T): Boolean = set.remove(element)
        override fun isEmpty(): Boolean = set.isEmpty()
        override fun copy(): List<T> = set.toList()
        override fun iterator(): Iterator<T> = set.iterator()
    }
}

/** Removes the entries that meet [predicate] and returns them as pairs. */
inline fun <K, V> MutableMap<K, V>.removeWhere(predicate: (Map.Entry<K, V>) -> Boolean): List<Pair<K, V>> {
    val removed = ArrayList<Pair<K, V>>()
    val iterator = entries.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next()
        if (predicate(entry)) {
            removed.add(entry.key to entry.value)
            // Removing through the iterator avoids ConcurrentModificationException. Pairs come
            // back in the map's iteration order.
            iterator.remove()
        }
    }
    return removed
}
