/*
 * Wraps a sortable item with its section aggregator; it is passed as the item factory when the
 * sectioned search list is built.
 */
package circlet.gotoEverything

import runtime.batchSource.SortableItem
import runtime.batchSource.sectionedAggregator.SectionAggregator

internal object GotoItemAggregatorFactory : (SortableItem, SectionAggregator<out SortableItem>) -> SortableItem {
    override fun invoke(item: SortableItem, aggregator: SectionAggregator<out SortableItem>): SortableItem {
        return GotoItemWithAggregator(item, aggregator)
    }
}
