/*
 * Extends a running item sequence with one section's items whose keys are not yet seen, mapped by
 * itemMapper when it is set, then possibly a footer.
 */
package runtime.batchSource.sectionedAggregator

import runtime.batchSource.SortableItem

internal class SectionedBatchSourceAggregatorFlattenClosure1x1<T : SortableItem>(
    private val currentItems: Sequence<SortableItem>,
    private val items: List<SortableItem>,
    private val aggregator: SectionAggregator<T>,
    private val itemsSet: MutableSet<Any>,
    private val source: SectionedBatchSourceAggregator<T>
) {

    suspend fun SequenceScope<SortableItem>.invoke() {
        yieldAll(currentItems)
        var sectionItemsCount = 0
        // itemsSet is shared with other sections, so filtering and recording keys here makes each
        // key appear once overall.
        items.filter { it.key !in itemsSet }.forEach {
            itemsSet += it.key
            sectionItemsCount++
            yield(source.itemMapper?.invoke(it, aggregator) ?: it)
        }
        // Footer is added once, only when the section is full and more items can be loaded
        val footer = SectionItemSelectableFooter(aggregator)
        // For example, with sectionSize 5 and canLoadMore true, five new items add the footer but
        // four do not.
        if (footer.key !in itemsSet && aggregator.canLoadMore.value && sectionItemsCount >= aggregator.sectionSize) {
            itemsSet += footer.key
            yield(footer)
        }
    }

}
