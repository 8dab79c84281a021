package circlet.batchSource

import circlet.platform.metrics.Telemetry
import circlet.platform.metrics.count
import circlet.platform.metrics.duration
import circlet.platform.metrics.name
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.nested
import libraries.klogging.KLoggers
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSource
import runtime.batchSource.BatchSourceProvider
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.Source
import runtime.reactive.mutableProperty

private val log = KLoggers.logger("BatchSourceOverProvider")

/**
 * Reads the items of [provider] that match [matcher] batch by batch: [firstBatchSize] items first,
 * then [batchSize] at a time, keeping only the items that pass [filter]. A load that takes longer
 * than [hangingStateTimeout] ms shows as [hanging]. When a load of an ignorable provider fails, the
 * source is [terminated] and has no more items until [reload] brings it back.
 */
class BatchSourceOverProvider<TItem, TCursor>(
    provider: BatchSourceProvider<out TItem, TCursor>,
    private val matcher: PatternMatcher,
    private val lifetime: Lifetime,
    private var firstBatchSize: Int = 30,
    private val batchSize: Int = 30,
    private val telemetry: Telemetry? = null,
    private val inContext: Boolean = false,
    private val hangingStateTimeout: Int = 2000,
    private val filter: ((TItem) -> Boolean)? = null
) : BatchSource<TItem> {
    private val provider: BatchSourceProvider<out TItem, TCursor> = provider

    private val buffer = ArrayDeque<TItem>()
    private var position: TCursor? = null
    private var loadedBatches = 0
    private var loadedCount = 0
    private val resurrectedSignal: Signal<Int> = Signal.create()
    private val hasMoreInternal: MutableProperty<Boolean> = mutableProperty(true)
    private val hangingInternal: MutableProperty<Boolean> = mutableProperty(false)
    private val loadingItemsInternal: MutableProperty<Boolean> = mutableProperty(false)

    override val updated: Source<Unit> get() = provider.updated
    override val resurrected: Source<Int> get() = resurrectedSignal
    override val hasMore: Property<Boolean> get() = hasMoreInternal
    override val hanging: Property<Boolean> get() = hangingInternal
    override val loadingItems: Property<Boolean> get() = loadingItemsInternal
    override val local: Boolean get() = provider.local

    override var terminated: Boolean = false
        private set

    override fun reset() {
        buffer.clear()
        position = null
        loadedBatches = 0
        loadedCount = 0
        // While the source is terminated, a reset leaves hasMore false, so only reload brings a
        // failed source back.
        hasMoreInternal.value = !terminated
    }

    /**
     * Starts over with a first batch of [batch] items, bringing a terminated source back.
     */
    override fun reload(batch: Int) {
        // Cleared before reset, because reset sets hasMore from terminated.
        terminated = false
        firstBatchSize = batch
        reset()
        resurrectedSignal.fire(batch)
    }

    override suspend fun peek(): TItem? {
        // Loops because the filter can drop every item of a batch. It stops once an item is
        // buffered or no more batches come.
        while (buffer.isEmpty() && hasMoreInternal.value) {
            loadBatch()
        }
        return buffer.firstOrNull()
    }

    // Throws NoSuchElementException on an empty buffer, so call peek first to fill it.
    override fun pop(): TItem = buffer.removeFirst()

    private suspend fun loadBatch() {
        val size = if (loadedBatches == 0) firstBatchSize else batchSize
        val query = BatchQuery(matcher, position, size, inContext)
        // Terminated in finally, so whatever the provider ties to it ends with this load, on
        // success or failure.
        val loadLt = lifetime.nested()
        val start = System.currentTimeMillis()
        loadingItemsInternal.value = true
        try {
            val response = coroutineScope {
                val hangingWatch = launch {
                    // If the load still runs after hangingStateTimeout ms (2000 by default),
                    // hanging stays true until the finally below.
                    delay(hangingStateTimeout.toLong())
                    hangingInternal.value = true
                }
                try {
                    provider.load(loadLt, query)
                } finally {
                    // Cancelled so that a load ending before the timeout never sets hanging.
                    hangingWatch.cancel()
                }
            }
            // loadedCount counts items before the filter and prefers the provider's own count.
            // E.g. with total 50 and batches of 30, it reaches 60 on the second batch, and loading
            // stops.
            loadedBatches++
            loadedCount += response.count ?: response.items.size
            position = response.position
            val items = filter?.let { response.items.filter(it) } ?: response.items
            buffer.addAll(items)
            // the provider has nothing after a batch without a next position or without items, or
            // once it gave as many items as it said it has in all
            if (response.position == null || response.items.isEmpty() || response.total?.let { loadedCount >= it } == true) {
                hasMoreInternal.value = false
            }
            telemetry?.report("batchSource") {
                name(provider::class.simpleName ?: "provider")
                count(items.size)
                duration(System.currentTimeMillis() - start)
            }
        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch, so a cancelled load never terminates an
            // ignorable source.
            throw e
        } catch (t: Throwable) {
            // For a non-ignorable provider, the failure propagates with position and hasMore
            // unchanged, so the next peek retries the same batch.
            if (!provider.ignorable) throw t
            log.warn(t, "Batch source provider ${provider::class.simpleName} failed and is skipped")
            terminated = true
            hasMoreInternal.value = false
        } finally {
            loadLt.terminate()
            hangingInternal.value = false
            loadingItemsInternal.value = false
        }
    }

    override fun toString(): String = "BatchSourceOverProvider(${provider::class.simpleName}, matcher=${matcher.text})"
}
