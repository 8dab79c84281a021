/*
 * Tests the batch source aggregators using ListSource, an in-memory source that serves a fixed
 * list one item at a time through peek and pop. The plain aggregator merges sources into pages by
 * descending item weight and drops a key it has already shown. The sectioned aggregator orders
 * sections by weight and adds header and footer items around their items. The filtered list state
 * builds a new aggregator from the filter text once the filter settles. Every aggregator is
 * created over a LifetimeSource that the test terminates at its end.
 */
package runtime.batchSource

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.batchSource.sectionedAggregator.SectionedBatchSourceAggregator
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.Source
import runtime.reactive.mutableProperty
import runtime.reactive.property

class BatchSourceAggregatorTest {
    /**
     * Key and weight are what SortableItem requires; the aggregator orders by weight and removes
     * duplicates by key.
     */
    private data class Item(override val key: String, override val weight: Int) : SortableItem

    // A source over a list already sorted by weight.
    private class ListSource(private val items: List<Item>, override val section: SectionModel = SectionModel.default("s")) :
        WeightedBatchSource<Item>, WeightedBatchSourceProvider<Item, Int> {
        /**
         * Index of the item pop returns next; peek reads it without advancing, and reset goes back
         * to 0.
         */
        private var next = 0
        override val updated: Signal<Unit> = Signal.create()
        override val resurrected: Source<Int> = Signal.create()
        override val terminated: Boolean = false
        override val local: Boolean = true
        override val ignorable: Boolean = false
        /**
         * Starts false for an empty list, so such a source reports nothing to load.
         */
        override val hasMore = mutableProperty(items.isNotEmpty())
        override val hanging: Property<Boolean> = property(false)
        override val loadingItems: Property<Boolean> = property(false)
        override fun reload(batch: Int) = reset()
        override fun reset() { next = 0; hasMore.value = items.isNotEmpty() }
        override suspend fun peek(): Item? = items.getOrNull(next)
        /**
         * Advances and updates hasMore; past the end, list indexing throws, so callers must check
         * peek first.
         */
        override fun pop(): Item = items[next++].also { hasMore.value = next < items.size }
        /**
         * Ignores the lifetime and the query and returns the whole list.
         */
        override suspend fun load(loadLt: Lifetime, query: BatchQuery<Int>) = BatchSourceResponse(items, null)
    }

    @Test
    fun `pages merge the sources by weight and drop repeated keys`() = runBlocking {
        val lifetime = LifetimeSource()
        val a = ListSource(listOf(Item("a1", 9), Item("same", 5), Item("a2", 1)))
        val b = ListSource(listOf(Item("b1", 7), Item("same", 3)))
        // The second argument, 2, is the page size here: the first more() yields two elements.
        val aggregator = batchSourceAggregator(lifetime, 2, listOf(a, b))

        aggregator.more()
        // The source heads are a1 (9) and b1 (7), the two heaviest items, taken in weight order.
        assertEquals(listOf("a1", "b1"), aggregator.elements.value.map { it.key })
        aggregator.more()
        aggregator.more()
        // Second page: "same" (5) from a; b's "same" (3) is dropped as a repeated key; then a2
        // (1). The third more() finds nothing left.
        assertEquals(listOf("a1", "b1", "same", "a2"), aggregator.elements.value.map { it.key })
        assertEquals(false, aggregator.hasMore.value)
        lifetime.terminate()
    }

    @Test
    fun `sections come by weight, with a header when named and a footer when more can load`() = runBlocking {
        val lifetime = LifetimeSource()
        val low = ListSource(listOf(Item("l1", 1)), SectionModel(1, "Low", "low", size = 1))
        // high weighs 2 and low weighs 1, so high's section comes first. high has no name; low is
        // named "Low". Each section shows one item.
        val high = ListSource(listOf(Item("h1", 2), Item("h2", 1)), SectionModel(2, null, "high", size = 1))
        val aggregator = SectionedBatchSourceAggregator<Item>(
            lifetime, listOf(low, high), null, "",
            sectionWeight = { it.weight },
            sectionSourceFactory = { provider, _ -> provider as ListSource }
        )

        aggregator.more()
        // high comes first with no header, since it has no name. It shows h1 and then a footer,
        // because h2 is still left. low follows with a header item keyed "low", then l1, and has
        // no footer because nothing remains.
        assertEquals(listOf("h1", "footer-selectable-item-high", "low", "l1"), aggregator.elements.value.map { it.key })
        lifetime.terminate()
    }

    @Test
    fun `once the filter stops changing the list is over the new filter's aggregator`() = runBlocking {
        val lifetime = LifetimeSource()
        val built = mutableListOf<String>()
        val list = xFilteredListStateOnBatchSourceAggregator<Item>(lifetime) { lt, matcher ->
            built.add(matcher.text)
            batchSourceAggregator(lt, sources = listOf(ListSource(listOf(Item("${matcher.text}1", 1)))))
        }
        val builtWhenSettled = CompletableDeferred<String?>()
        // When filterChanging turns false, completes with the last built filter text.
        list.filterChanging.changes.forEach(lifetime) { if (!it) builtWhenSettled.complete(built.lastOrNull()) }

        list.filterText.value = "jo"
        assertEquals("jo", withTimeout(10_000) { builtWhenSettled.await() })
        withTimeout(10_000) { list.more() }
        // Only the "jo" aggregator's item appears, not any built for an earlier filter state.
        assertEquals(listOf("jo1"), list.elements.value.map { it.key })
        lifetime.terminate()
    }
}
