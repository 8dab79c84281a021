package runtime.batchSource.sectionedAggregator

import runtime.batchSource.SortableItem

internal class AggregatorIntermediateState<T : SortableItem>(
    aggregator: SectionAggregator<out T>,
    elements: List<out T>,
    val loading: Boolean
) {

  /**
   * An unchecked cast from the out-projected aggregator type lets callers use T members; the
   * aggregator must really hold T. List is covariant, so elements needs no cast.
   */
  val aggregator: SectionAggregator<T> = aggregator as SectionAggregator<T>
  val elements: List<T> = elements
}
