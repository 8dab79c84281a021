package runtime.batchSource.sectionedAggregator

import runtime.batchSource.SortableItem

internal class AggregatorIntermediateState<T : SortableItem>(
    aggregator: SectionAggregator<out T>,
    elements: List<out T>,
    val loading: Boolean
) {

  /**
   * Unchecked casts from out-projected types let callers use T members; elements must really hold
   * T.
   */
  val aggregator: SectionAggregator<T> = aggregator as SectionAggregator<T>
  val elements: List<T> = elements as List<T>
}
