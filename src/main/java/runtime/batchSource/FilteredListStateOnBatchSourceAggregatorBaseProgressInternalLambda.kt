/*
 * Yields the aggregator's loadingItems property as the progress flag; with no aggregator, a
 * constant true keeps progress showing.
 */
package runtime.batchSource

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property

class FilteredListStateOnBatchSourceAggregatorBaseProgressInternalLambda {
	suspend operator fun invoke(lifetimed: Lifetimed, aggregator: BatchSourceAggregator<*>?): Property<Boolean> =
			aggregator?.loadingItems ?: property(true)
}
