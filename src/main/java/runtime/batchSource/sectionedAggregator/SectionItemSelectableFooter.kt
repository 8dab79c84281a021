/*
 * Footer item for a section aggregator, keyed by its section model's key, with weight 1 shl 30
 * (1073741824).
 */
package runtime.batchSource.sectionedAggregator

import runtime.batchSource.SortableItem

class SectionItemSelectableFooter(
        aggregator: SectionAggregator<out SortableItem>
) : SortableItem {
    val section = AggregatorSectionModel(aggregator)
    override val key = "footer-selectable-item-${section.key}"
    override val weight = 1 shl 30
}
