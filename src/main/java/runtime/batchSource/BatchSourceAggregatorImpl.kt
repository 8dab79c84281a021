package runtime.batchSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.mutableProperty
import runtime.reactive.refComparable

/**
 * Merges [sources], each sorted by weight, into one list sorted by weight (the greater first; on a
 * tie the source listed first wins). Each [more] adds up to [batchSize] items; an item whose key is
 * already in the list is dropped. With [autoLoadWhenEmpty] the first batch loads again at once after
 * [reset] empties the list; with [autoRequestMore] a source that reports new data
 * ([BatchSource.updated] or [BatchSource.resurrected]) makes the aggregator load the list again, as
 * long as it was.
 */
fun <T : SortableItem> batchSourceAggregator(
    lifetime: Lifetime,
    batchSize: Int = 30,
    sources: List<BatchSource<out T>>,
    initialElements: List<T> = emptyList(),
    autoLoadWhenEmpty: Boolean = false,
    autoRequestMore: Boolean = false
): BatchSourceAggregator<T> =
    BatchSourceAggregatorImpl(lifetime, batchSize, sources, initialElements, autoLoadWhenEmpty, autoRequestMore)

/**
 * The list only grows between resets. Every change to it and to keys runs under mutex, so pops
 * from the sources never interleave.
 */
private class BatchSourceAggregatorImpl<T : SortableItem>(
    override val lifetime: Lifetime,
    private val batchSize: Int,
    private val sources: List<BatchSource<out T>>,
    initialElements: List<T>,
    private val autoLoadWhenEmpty: Boolean,
    autoRequestMore: Boolean
) : BatchSourceAggregator<T> {
    private val mutex = Mutex()
    // The keys of every item in the list. It is seeded with initialElements so a source cannot add
    // those items again.
    private val keys = HashSet<String>()
    private val merging = mutableProperty(false)
    private val elementsInternal: MutableProperty<RefComparableList<T>> = mutableProperty(initialElements.refComparable())

    override val elements: Property<RefComparableList<T>> get() = elementsInternal

    override val hasMore: Property<Boolean> = anyOf(sources.map { it.hasMore })
    override val hasHanging: Property<Boolean> = anyOf(sources.map { it.hanging })
    // merging is counted, so the list reports loading while a merge runs, even when no source
    // does.
    override val loadingItems: Property<Boolean> = anyOf(sources.map { it.loadingItems } + merging)

    override val hasTerminatedProviders: Boolean
        get() = sources.any { it.terminated }

    init {
        initialElements.forEach { keys.add(it.key) }
        if (autoRequestMore) {
            for (source in sources) {
                // Each event launches its own reload. The mutex runs them one after another, and
                // each one clears and refills the list.
                source.updated.forEach(lifetime) { reloadLater() }
                source.resurrected.forEach(lifetime) { reloadLater() }
            }
        }
    }

    override suspend fun more() {
        mutex.withLock { load(batchSize) }
    }

    override suspend fun reset() {
        mutex.withLock { clear() }
        // Called outside the lock because more takes the mutex itself, and Mutex is not reentrant.
        if (autoLoadWhenEmpty) more()
    }

    private fun reloadLater() {
        launch(lifetime, Dispatchers.Unconfined, "batchSourceAggregator") {
            mutex.withLock {
                // Read before clear, so the reload refills as many items as were shown, but never
                // fewer than one batch. With 75 shown and batchSize 30 it loads 75.
                val count = elementsInternal.value.size
                clear()
                load(maxOf(count, batchSize))
            }
        }
    }

    private fun clear() {
        sources.forEach { it.reset() }
        keys.clear()
        elementsInternal.value = emptyList<T>().refComparable()
    }

    // Takes the heaviest head of all sources until count items are added or every source is exhausted.
    private suspend fun load(count: Int) {
        merging.value = true
        try {
            val added = ArrayList<T>()
            while (added.size < count) {
                var best: BatchSource<out T>? = null
                var bestItem: T? = null
                for (source in sources) {
                    val item = source.peek() ?: continue
                    // Strict >, so on equal weights the earlier source in sources wins.
                    if (bestItem == null || item.weight > bestItem.weight) {
                        best = source
                        bestItem = item
                    }
                }
                // Both stay null together, and only when every source has no head.
                if (best == null || bestItem == null) break
                // Popped even when the key is a duplicate, so a dropped item still advances its
                // source and does not count toward count.
                best.pop()
                if (keys.add(bestItem.key)) added.add(bestItem)
            }
            // One assignment per load, so observers see a single change, and none when nothing new
            // was added.
            if (added.isNotEmpty()) elementsInternal.value = (elementsInternal.value + added).refComparable()
        } finally {
            // Cleared in finally, so a failed or cancelled load does not leave loadingItems stuck
            // true.
            merging.value = false
        }
    }

    // True while any of the properties is true.
    private fun anyOf(properties: List<Property<Boolean>>): Property<Boolean> {
        val result = mutableProperty(properties.any { it.value })
        for (property in properties) {
            // Recomputes over all properties, not just the one that changed, so the result is true
            // while any of them is true.
            property.forEach(lifetime) { result.value = properties.any { it.value } }
        }
        return result
    }

    override fun toString(): String = "BatchSourceAggregator(${sources.joinToString()})"
}
