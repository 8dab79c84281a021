package runtime.reactive

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

/**
 * A map that reports its changes: each batch of changes is given to [batchChange] observers at once.
 */
interface ObservableMap<K, V> : Map<K, V> {
    /** A change of the value under [key]: no [oldValue] when added, no [newValue] when removed. */
    data class Change<K, V>(val key: K, val oldValue: V?, val newValue: V?)

    val batchChange: Source<Iterable<Change<K, V>>>
}

interface ObservableMutableMap<K, V> : ObservableMap<K, V>, MutableMap<K, V> {
    /** Makes the changes of [body] one batch. */
    fun bulk(body: ObservableMutableMap<K, V>.() -> Unit)

    companion object {
        // Copied into a LinkedHashMap: later changes to initial are not seen, and iteration
        // follows insertion order.
        fun <K, V> create(initial: Map<K, V>): ObservableMutableMap<K, V> = ObservableMutableMapImpl(LinkedHashMap(initial))
    }
}

private class ObservableMutableMapImpl<K, V>(private val map: MutableMap<K, V>) : ObservableMutableMap<K, V>, Map<K, V> by map {
    private val signal = SignalImpl<Iterable<ObservableMap.Change<K, V>>>()
    private var batch: MutableList<ObservableMap.Change<K, V>>? = null

    override val batchChange: Source<Iterable<ObservableMap.Change<K, V>>> get() = signal

    private fun changed(change: ObservableMap.Change<K, V>) {
        val b = batch
        if (b != null) b.add(change) else signal.fire(listOf(change))
    }

    override fun bulk(body: ObservableMutableMap<K, V>.() -> Unit) {
        // A nested bulk joins the outer batch, which is fired once at the end of the outermost
        // one.
        if (batch != null) return body()
        val b = ArrayList<ObservableMap.Change<K, V>>()
        batch = b
        try {
            body()
        } finally {
            // If body throws, the batch is dropped: changes already made stay in the map but are
            // not reported.
            batch = null
        }
        // An empty batch is not fired.
        if (b.isNotEmpty()) signal.fire(b)
    }

    override fun put(key: K, value: V): V? {
        // Needed because a null old value can mean absent or a held null; putting an equal value
        // under an existing key reports nothing.
        val had = map.containsKey(key)
        val old = map.put(key, value)
        if (!had || old != value) changed(ObservableMap.Change(key, old, value))
        return old
    }

    override fun remove(key: K): V? {
        // Removing an absent key reports nothing.
        if (!map.containsKey(key)) return null
        val old = map.remove(key)
        changed(ObservableMap.Change(key, old, null))
        return old
    }

    override fun putAll(from: Map<out K, V>) = bulk { from.forEach { (k, v) -> put(k, v) } }

    /**
     * Keys are copied first; removing while iterating the live key set would fail.
     */
    override fun clear() = bulk { map.keys.toList().forEach { remove(it) } }

    // Read-only views: changing the map through them would not be reported.
    override val keys: MutableSet<K> get() = java.util.Collections.unmodifiableSet(map.keys)
    override val values: MutableCollection<V> get() = java.util.Collections.unmodifiableCollection(map.values)
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = java.util.Collections.unmodifiableSet(map.entries)

    override fun toString(): String = map.toString()
}

/** A snapshot of the map after each batch of changes, while [lifetime] lasts. */
fun <K, V> ObservableMap<K, V>.toMapProperty(lifetime: Lifetime): Property<RefComparableMap<K, V>> {
    val result = mutableProperty(toMap().refComparable())
    batchChange.forEach(lifetime) { result.value = toMap().refComparable() }
    return result
}

/** The value under [key], following the changes while [lifetimed] lasts. */
fun <K, V> observeItem(lifetimed: Lifetimed, map: ObservableMap<K, V>, key: K): Property<V?> {
    val result = mutableProperty(map[key])
    map.batchChange.forEach(lifetimed.lifetime) { changes ->
        if (changes.any { it.key == key }) result.value = map[key]
    }
    return result
}

/** The set as a property of sets, each compared by reference, while [lifetime] lasts. */
fun <T> Property<Set<T>>.toSetProperty(lifetime: Lifetime): Property<RefComparableSet<T>> =
    derived(lifetime) { live.refComparable() }

/** The maps of this property, each compared by reference, while [lifetime] lasts. */
fun <K, V> Property<Map<K, V>>.toMapProperty(lifetime: Lifetime): Property<RefComparableMap<K, V>> =
    derived(lifetime) { live.refComparable() }

/**
 * The entries whose value passes [predicate], kept up to date with this map while [lifetime] lasts.
 */
fun <K, V> ObservableMap<K, V>.filter(lifetime: Lifetime, predicate: (V) -> Boolean): ObservableMap<K, V> {
    val result = ObservableMutableMap.create(this.filterValues(predicate))
    batchChange.forEach(lifetime) { changes ->
        result.bulk {
            changes.forEach { change ->
                val value = this@filter[change.key]
                // Reads the current value, not the change, so after a batch the latest value
                // counts; a null value is taken as absent.
                if (value != null && predicate(value)) put(change.key, value) else remove(change.key)
            }
        }
    }
    return result
}
