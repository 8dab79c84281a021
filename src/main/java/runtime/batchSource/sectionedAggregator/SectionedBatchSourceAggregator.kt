/*
 * Combines one SectionAggregator per section into a flat list of headers, items and footers. Any
 * change of a section's elements, loadingItems, hasMore, hasHanging or canLoadMore, or of
 * loadingMore, runs update. Update recomputes the flags and rebuilds the whole list. more walks
 * the sections in weight order as a flow and loads each one through collectAggregatorItems, with
 * loadedItemsCount shared between the takeWhile predicate and the collector.
 */
package runtime.batchSource.sectionedAggregator

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.takeWhile
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceAggregator
import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSource
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.mutableProperty
import runtime.reactive.refComparable

/**
 * Groups [sources] by section into one [SectionAggregator] each and lists the sections by
 * [sectionWeight], the greater first: a section with a display name gets a header
 * ([AggregatorSectionModel]), then its items (through [itemFactory] when given; a key shown in an
 * earlier section is not shown again), then a footer ([SectionItemSelectableFooter]) when it holds
 * a full section and can load more. Each [more] loads the first page of the next sections until
 * [batchSize] items are loaded. While [prev] was built for the same [searchText], its list shows
 * until the new sections have items.
 */
class SectionedBatchSourceAggregator<T : SortableItem>(
    override val lifetime: Lifetime,
    sources: List<WeightedBatchSourceProvider<out T, *>>,
    prev: SectionedBatchSourceAggregator<*>?,
    val searchText: String,
    private val batchSize: Int = 30,
    sectionWeight: (SectionModel) -> Int,
    sectionSourceFactory: (WeightedBatchSourceProvider<out T, *>, Int) -> WeightedBatchSource<out T>,
    itemFactory: ((SortableItem, SectionAggregator<out T>) -> SortableItem)? = null
) : BatchSourceAggregator<SortableItem> {

    val itemMapper: ((SortableItem, SectionAggregator<out T>) -> SortableItem)? = itemFactory

    /**
     * groupBy keeps the order in which each key first appears, and sortedByDescending is stable,
     * so sections of equal weight keep that order. For example, sources with keys A, B, A, where A
     * weighs 1 and B weighs 5, give section B and then section A with two providers. Each section
     * takes its model from its first provider.
     */
    @Suppress("UNCHECKED_CAST")
    val sectionAggregators: List<SectionAggregator<T>> = sources
        .groupBy { it.section.key }
        .values
        .map { sectionSources ->
            SectionAggregator<T>(lifetime, sectionSources.first().section, sectionSources) { provider, size ->
                sectionSourceFactory(provider, size) as WeightedBatchSource<T>
            }
        }
        .sortedByDescending { sectionWeight(it.section) }

    /**
     * True only while more runs. It is one of the properties that call update, so loadingItems can
     * reflect it.
     */
    internal val loadingMore: MutableProperty<Boolean> = mutableProperty(false)

    /**
     * A snapshot of prev's list, taken once at construction and kept only when prev had the same
     * searchText.
     */
    private val elementsInternal: MutableProperty<RefComparableList<SortableItem>> = mutableProperty(
        prev?.takeIf { it.searchText == searchText }?.elements?.value ?: emptyList<SortableItem>().refComparable()
    )
    private val hasMoreInternal = mutableProperty(true)
    private val hasHangingInternal = mutableProperty(false)
    private val loadingItemsInternal = mutableProperty(false)

    override val elements: Property<RefComparableList<SortableItem>> get() = elementsInternal
    override val hasMore: Property<Boolean> get() = hasMoreInternal
    override val hasHanging: Property<Boolean> get() = hasHangingInternal
    override val loadingItems: Property<Boolean> get() = loadingItemsInternal

    override val hasTerminatedProviders: Boolean
        get() = sectionAggregators.any { it.hasTerminatedProviders }

    init {
        // With three sections this makes sixteen subscriptions, and each one calls update.
        val properties = sectionAggregators.flatMap { listOf(it.elements, it.loadingItems, it.hasMore, it.hasHanging, it.canLoadMore) } + loadingMore
        for (property in properties) property.forEach(lifetime) { update() }
    }

    override suspend fun more() {
        // Starts as null; the takeWhile predicate and the collector share this one reference
        // within this call.
        val loadedItemsCount = AtomicReference<Int?>(null)
        loadingMore.value = true
        try {
            sectionAggregators.asFlow()
                .takeWhile(SectionedBatchSourceAggregatorMoreClosure2x2x1(loadedItemsCount, batchSize))
                .collect(SectionedBatchSourceAggregatorMoreClosure2x2x2(this, loadedItemsCount))
        } finally {
            // Cleared in finally, so a more that fails or is cancelled does not leave loadingMore
            // true.
            loadingMore.value = false
        }
    }

    override suspend fun reset() {
        // Sections whose first page has not loaded are left alone, so collectAggregatorItems will
        // still load them.
        sectionAggregators.filter { it.firstPageLoaded.value }.forEach { it.reset() }
    }

    // Loads the first page of a section; null when it is loaded already.
    internal suspend fun collectAggregatorItems(aggregator: SectionAggregator<T>): AggregatorCollectResult? {
        // Returns null for a section that is already loaded. Otherwise the result carries the
        // section's whole element count after more, and whether it is still loading.
        if (aggregator.firstPageLoaded.value) return null
        aggregator.more()
        return AggregatorCollectResult(aggregator.elements.value.size, aggregator.loadingItems.value)
    }

    private fun update() {
        val states = sectionAggregators.map { AggregatorIntermediateState(it, it.elements.value, it.loadingItems.value) }
        hasMoreInternal.value = SectionedBatchSourceAggregatorHasMoreClosure2(this, sectionAggregators.map { it.hasMore.value })
        hasHangingInternal.value = SectionedBatchSourceAggregatorHasHangingClosure2(this, sectionAggregators.map { it.hasHanging.value })
        loadingItemsInternal.value = SectionedBatchSourceAggregatorLoadingItemsClosure(this, loadingMore.value, states.any { it.loading })
        // The flags are already updated at this point. While every section is empty and any of
        // them is still loading, the list is not replaced, so prev's list or the last list shown
        // stays.
        if (states.all { it.elements.isEmpty() } && states.any { it.loading }) return
        // One set for this update, shared by the closures of every section.
        val itemsSet = HashSet<Any>()
        var items: Sequence<SortableItem> = emptySequence()
        for (state in states) {
            // An empty section adds nothing, not even its header.
            if (state.elements.isEmpty()) continue
            val header = if (state.aggregator.section.displayName != null) sequenceOf(AggregatorSectionModel(state.aggregator)) else emptySequence()
            val current = items + header
            val closure = SectionedBatchSourceAggregatorFlattenClosure1x1(current, state.elements, state.aggregator, itemsSet, this)
            // Each section wraps the sequence built so far, so nothing runs until toList below,
            // which walks the sections in weight order.
            items = sequence { with(closure) { invoke() } }
        }
        elementsInternal.value = items.toList().refComparable()
    }

    override fun toString(): String = "SectionedBatchSourceAggregator(${sectionAggregators.joinToString { it.section.key }})"
}
