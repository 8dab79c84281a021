/*
 * Supplies the has-more flag as a reactive property: the aggregator's own hasMore, or a constant
 * true without one.
 */
package runtime.batchSource

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property

class FilteredListStateOnBatchSourceAggregatorBaseHasMoreLambda {
	suspend operator fun invoke(lifetimed: Lifetimed, aggregator: BatchSourceAggregator<*>?): Property<Boolean> =
			aggregator?.hasMore ?: property(true)
}
