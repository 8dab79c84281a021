/*
 * Builds a batch-source aggregator over one section's providers only on first use and exposes
 * reactive state that shows defaults until then. Calling getAggregator creates it and sets
 * aggregatorInitialized, and each lazyProperty then switches to the aggregator's own property. The
 * first more() call sets loadedFirstPage, which turns hasMore false.
 */
package runtime.batchSource.sectionedAggregator

import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceAggregator
import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSource
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.batchSource.batchSourceAggregator
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.emptyRefComparableList
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.flatMap
import runtime.reactive.property.map

class SectionAggregator<T: SortableItem>(
        override val lifetime: Lifetime,
        val section: SectionModel,
        private val sectionSources: List<WeightedBatchSourceProvider<out T, *>>,
        private val toBatchSource: (WeightedBatchSourceProvider<out T, *>, Int) -> WeightedBatchSource<T>
) : BatchSourceAggregator<T> {
    private val aggregatorInitialized = mutableProperty(false)
    /**
     * Largest provider section size, or 0 with no providers (sizes 3 and 5 give 5). It is the
     * aggregator's size and the loadingItems threshold.
     */
    val sectionSize = sectionSources.maxOfOrNull { s -> s.section.size } ?: 0

    private val lazyAggregator = lazy {
        // Each provider is converted with its own section size, not sectionSize.
        val sources = sectionSources.map { toBatchSource(it, it.section.size) }
        batchSourceAggregator(
                lifetime,
                sectionSize,
                sources,
                autoLoadWhenEmpty = true,
                autoRequestMore = true
        )
    }

    private val aggregatorHasMore = lazyProperty({ it.hasMore }, { true })

    private val loadedFirstPage = mutableProperty(false)
    /**
     * Before the aggregator exists, aggregatorHasMore defaults to true, so hasMore starts true.
     */
    override val hasMore: Property<Boolean> = map(loadedFirstPage, aggregatorHasMore) { loadedFirstPage, hasMore ->
        !loadedFirstPage && hasMore
    }

    override val elements: Property<RefComparableList<T>> = lazyProperty({ it.elements }, { emptyRefComparableList() })
    override val hasHanging = lazyProperty({ it.hasHanging }, { false })

    private val sectionExpanded = mutableProperty(false)
    /**
     * With sectionSize 5, collapsed, 3 elements and loading, this gives true; with 5 elements,
     * false.
     */
    override val loadingItems: Property<Boolean> = map(sectionExpanded, lazyProperty({ it.loadingItems }, { false }), elements) { isExpanded, loadingItems, elements ->
        (isExpanded || elements.size < sectionSize) && loadingItems
    }

    fun getAggregator(): BatchSourceAggregator<T> = lazyAggregator.value.also { aggregatorInitialized.value = true }

    val firstPageLoaded: Property<Boolean> = loadedFirstPage
    val canLoadMore: Property<Boolean> = aggregatorHasMore
    /**
     * The flag is checked first so reading this never creates the aggregator.
     */
    override val hasTerminatedProviders get() = aggregatorInitialized.value && getAggregator().hasTerminatedProviders
    suspend fun expandSection() {
        sectionExpanded.value = true
        more()
    }

    override suspend fun more() {
        getAggregator().more()
        // Set only after more() returns; if it throws, the flag stays false.
        loadedFirstPage.value = true
    }

    override suspend fun reset() = getAggregator().reset()

    // Yields the default value until the underlying aggregator has been created.
    private fun <TProperty> lazyProperty(
            propertyFactory: (BatchSourceAggregator<out T>) -> Property<TProperty>,
            defaultFactory: () -> TProperty
    ): Property<TProperty> = flatMap(aggregatorInitialized) { isInitialized ->
        if (isInitialized) propertyFactory(getAggregator()) else property(defaultFactory())
    }

    /**
     * Creates the aggregator if not yet created.
     */
    override fun toString() = getAggregator().toString()
}
