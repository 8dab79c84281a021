package runtime.batchSource

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property

/**
 * Reads the same flag as the progress lambda but does not suspend.
 */
class FilteredListStateOnBatchSourceAggregatorBaseReadyFlatMap {
	// without an aggregator the state is treated as loading
	operator fun invoke(lifetimed: Lifetimed, aggregator: BatchSourceAggregator<*>?): Property<Boolean> =
			aggregator?.loadingItems ?: property(true)
}
