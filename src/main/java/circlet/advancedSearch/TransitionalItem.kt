/*
 * Pairs a sortable item with a score and sub-score while sorting by the wrapped item's own key and
 * weight.
 */
package circlet.advancedSearch

import runtime.batchSource.SortableItem

internal class TransitionalItem<TItem : SortableItem>(
    val item: TItem,
    val score: Double,
    val subScore: Long
) : SortableItem {
    override val key: String
        get() = item.key
    override val weight: Int
        get() = item.weight
}
