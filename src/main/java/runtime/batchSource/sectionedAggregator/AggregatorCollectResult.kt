package runtime.batchSource.sectionedAggregator

/**
 * Temporary object used to update UI in batches
 */
internal class AggregatorCollectResult(val loadedElementsCount: Int, val loadingMore: Boolean)
