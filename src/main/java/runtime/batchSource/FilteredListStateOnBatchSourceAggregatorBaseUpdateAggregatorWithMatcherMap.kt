/*
 * Pairs the update key with the pattern matcher unchanged, so both pass on as one value.
 */
package runtime.batchSource

import libraries.coroutines.extra.Lifetimed
import runtime.matchers.PatternMatcher

class FilteredListStateOnBatchSourceAggregatorBaseUpdateAggregatorWithMatcherMap {
	operator fun invoke(lifetimed: Lifetimed, updateKey: Any?, matcher: PatternMatcher): Pair<Any?, PatternMatcher> =
		updateKey to matcher
}
