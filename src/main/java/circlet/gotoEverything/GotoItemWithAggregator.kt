package circlet.gotoEverything

import runtime.batchSource.SortableItem
import runtime.batchSource.sectionedAggregator.SectionAggregator

/**
 * [item] together with the aggregator of the section it was listed in; it sorts as [item] does.
 */
class GotoItemWithAggregator(val item: SortableItem, val aggregator: SectionAggregator<out SortableItem>) : SortableItem {
    /**
     * Key and weight are read from item on every access, so they follow item.
     */
    override val key: String get() = item.key
    override val weight: Int get() = item.weight
}
