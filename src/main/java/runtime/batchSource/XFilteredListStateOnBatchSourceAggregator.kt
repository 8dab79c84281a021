package runtime.batchSource

import runtime.matchers.PatternMatcher
import runtime.reactive.Property
import runtime.x.XFilteredListState

/**
 * A filtered list state over a [BatchSourceAggregator].
 *
 * See [XFilteredListState].
 */
interface XFilteredListStateOnBatchSourceAggregator<T : SortableItem> : XFilteredListState<T> {
  /** Latest pattern matcher derived from [XFilteredListState.filterText]. */
  val matcher: Property<PatternMatcher>

  /** Whether any loading operation is currently running. */
  val progress: Property<Boolean>

  /** Whether aggregator and UI have prepared the data to show. */
  val hasItemsToShow: Property<Boolean>

  /** Whether there are hanging elements in the aggregator. */
  val hasHanging: Property<Boolean>

  /**
   * Indicates that the filter is changing and the UI should not proceed with the loading process
   * until the filter becomes stable.
   */
  val filterChanging: Property<Boolean>

  /**
   * Indicates that the list of data has to be reloaded from the beginning, this method hides it in
   * order to filter the data and loads from top again
   *
   * [listOf(null, null, "a", "b" )] -> [listOf(null, null)] -> [listOf("a") ...] ...
   */
  suspend fun reset()
}
