package runtime.batchSource

import libraries.coroutines.extra.Lifetimed

/**
 * Example: loading false, ready true, changingFilter false gives false.
 */
class FilteredListStateOnBatchSourceAggregatorBaseProgressInternalCombiner {
	// true while loading, not yet ready, or the filter is changing
	operator fun invoke(lifetimed: Lifetimed, loading: Boolean, ready: Boolean, changingFilter: Boolean): Boolean =
			loading || !ready || changingFilter
}
