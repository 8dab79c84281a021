/*
 * Loads a sparse, index-addressed list in batches on demand and keeps the loaded items in a map
 * keyed by position. Two range unions track which indices have been requested and which still need
 * fetching, and both start from the optional cache. Each loadRange call widens the request by the
 * margin, groups the unfetched gaps, and launches one UI coroutine per group. Each coroutine pages
 * through load, stores the items, and fires updated with the indices it filled.
 */
package circlet.m2

import libraries.collections.IntRangeUnion
import libraries.collections.first
import libraries.collections.last
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.Source
import runtime.reactive.mutableProperty
import runtime.ui
import kotlin.math.max
import kotlin.math.min

private val log: KLogger = KLoggers.logger("VirtualizedListLoader")

class VirtualizedListLoader<T>(
    private val lifetime: Lifetime,
    private val batchSize: Int,
    private val margin: Int,
    cache: VirtualizedListLoaderCache<T>? = null,
    private val load: suspend (BatchInfo) -> Batch<T>
) {
    private val _items: MutableMap<Int, T> = (cache?.data ?: emptyMap()).toMutableMap()
    private val _updated = Signal.create<IntRange>()
    private val _totalCount: MutableProperty<Int?> = mutableProperty(cache?.totalCount)

    private val loaded = IntRangeUnion.from(cache?.data?.keys ?: setOf())
    private val notLoaded = IntRangeUnion().apply {
        // everything up to 1 shl 24 that the cache doesn't cover starts out as not loaded
        union(0..(1 shl 24))
        loaded.ranges.forEach {
            exclude(it)
        }
    }

    val updated: Source<IntRange>
        get() = _updated

    val totalCount: Property<Int?>
        get() = _totalCount

    val items: Map<Int, T>
        get() = _items

    fun loadRange(range: IntRange) {
        // For example, range 10..19 with margin 5 and total 100 gives 5..24. While the total is
        // still unknown, the upper bound stays at 19, so the margin only widens the range
        // downward.
        val marginedRange = max(0, range.first - margin)..min(range.last + margin, totalCount.value ?: range.last)
        if (loaded.contains(range)) return
        val needToLoad = mutableListOf<ClosedRange<Int>>()
        // The range is marked as loaded before the fetch runs, so a repeated call for the same
        // range returns early instead of launching again.
        loaded.union(marginedRange)
        // ranges closer to each other than a batch are loaded together
        for (intersection in notLoaded.intersection(marginedRange)) {
            val last = needToLoad.lastOrNull()
            if (last == null) {
                needToLoad.add(intersection)
            } else {
                // For example, with batchSize 20 and gaps 0..9 and 25..40, 25 - 9 = 16 is under
                // 20, so a single request covers 0..40.
                if (intersection.first - last.last < batchSize) {
                    needToLoad[needToLoad.size - 1] = last.first..intersection.last
                } else {
                    needToLoad.add(intersection)
                }
            }
        }

        notLoaded.exclude(marginedRange)
        log.debug { "Need to load: $needToLoad" }

        for (toLoad in needToLoad) {
            launch(lifetime, ui) {
                var offset = toLoad.first
                var total: Int? = null
                // Stops at the end of the range or at the server's total, whichever comes first;
                // an empty batch also stops it.
                while (offset <= toLoad.last && (total == null || offset < total)) {
                    // The offset is passed as text, and each batch moves it forward by the number
                    // of items returned.
                    val batch = load(BatchInfo(offset.toString(), batchSize))
                    for ((i, data) in batch.data.withIndex()) {
                        _items[offset + i] = data
                    }
                    _updated.fire(offset until offset + batch.data.size)
                    total = batch.totalCount
                    _totalCount.value = total
                    offset += batch.data.size
                    if (batch.data.isEmpty()) break
                }
            }
        }
    }

}
