/*
 * Presents a section aggregator as a sortable list item; key, name, prefix and equality all come
 * from the aggregator's section, read anew on each access.
 */
package runtime.batchSource.sectionedAggregator

import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.reactive.Property

class AggregatorSectionModel(aggregator: SectionAggregator<out SortableItem>) : SortableItem {

  val aggregator: SectionAggregator<SortableItem> = aggregator as SectionAggregator<SortableItem>

  val section: SectionModel
    get() = aggregator.section

  override val key: String
    get() = section.key

  override val weight: Int
    get() = 1073741824

  val displayName: String?
    get() = section.displayName

  /**
   * Only the first prefix is used; null when the section has none.
   */
  val prefix: String?
    get() = section.prefixes.firstOrNull()

  val hasMore: Property<Boolean>
    get() = aggregator.canLoadMore

  /**
   * Equality and hashCode use only the section, so two aggregators with equal sections count as
   * one item.
   */
  override fun equals(other: Any?): Boolean =
      (other as? AggregatorSectionModel)?.let { section == it.section } ?: false

  override fun hashCode(): Int = section.hashCode()
}
