package runtime.batchSource

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.RefComparableList

/**
 * Example: loading true with an empty list gives false; otherwise true.
 */
class FilteredListStateOnBatchSourceAggregatorBaseReadyMap {
	// ready once loading is over or some elements are already present
	operator fun invoke(lifetimed: Lifetimed, els: RefComparableList<*>, loading: Boolean): Boolean =
			!loading || !els.isEmpty()
}
