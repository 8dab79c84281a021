/*
 * Same wiring as the filtered-list-state implementation, but for the list-elements interface: the
 * filter text is read-only here, the base always gets a fixed debounce of 50, and no update
 * trigger argument is passed.
 */
package runtime.batchSource

import libraries.coroutines.extra.Lifetime
import runtime.matchers.PatternMatcher
import runtime.matchers.patternMatcher
import runtime.reactive.Property

internal class XListElementsOnBatchSourceAggregatorImpl<T : SortableItem>(
    lifetime: Lifetime,
    filterText: Property<String>,
    createPatternMatcher: (String) -> PatternMatcher = { patternMatcher(it) },
    aggregatorSource: suspend (Lifetime, PatternMatcher, BatchSourceAggregator<out T>) -> BatchSourceAggregator<out T>
) : FilteredListStateOnBatchSourceAggregatorBase<T>(
    lifetime, filterText, aggregatorSource, 50 /*debounce*/, createPatternMatcher
), XListElementsOnBatchSourceAggregator<T>
