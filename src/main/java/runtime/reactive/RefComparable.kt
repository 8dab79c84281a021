/*
 * Wraps a List, Map or Set so that equality is identity. Two wrappers over the same elements are
 * unequal, so a property setter's equality check always sees a change.
 */
package runtime.reactive

/*
 * Collections that are equal only to themselves, so that a property set to a new collection
 * always reports a change, without comparing the elements.
 */

class RefComparableList<out T>(val list: List<T>) : List<T> by list {
    /**
     * For example, listOf(1).refComparable() == listOf(1).refComparable() is false.
     */
    override fun equals(other: Any?): Boolean = this === other
    /**
     * Identity hash keeps hashCode consistent with identity equals.
     */
    override fun hashCode(): Int = System.identityHashCode(this)
    override fun toString(): String = list.toString()
}

class RefComparableMap<K, out V>(private val map: Map<K, V>) : Map<K, V> by map {
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)
    override fun toString(): String = map.toString()
}

class RefComparableSet<out T>(private val set: Set<T>) : Set<T> by set {
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)
    override fun toString(): String = set.toString()
}

fun <T> List<T>.refComparable(): RefComparableList<T> = RefComparableList(this)

fun <K, V> Map<K, V>.refComparable(): RefComparableMap<K, V> = RefComparableMap(this)

fun <T> Set<T>.refComparable(): RefComparableSet<T> = RefComparableSet(this)

@JvmName("refComparableOf")
fun <T> refComparable(list: List<T>): RefComparableList<T> = RefComparableList(list)

@JvmName("refComparableOfMap")
fun <K, V> refComparable(map: Map<K, V>): RefComparableMap<K, V> = RefComparableMap(map)

/**
 * Each call makes a new wrapper, so two empty lists made by it are unequal.
 */
fun <T> emptyRefComparableList(): RefComparableList<T> = RefComparableList(emptyList())
