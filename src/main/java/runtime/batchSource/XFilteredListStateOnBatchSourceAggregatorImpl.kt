/*
 * Connects the filtered-list-state interface to the aggregator-backed base class, passing every
 * constructor argument straight through; all interface members come from that base, and this class
 * adds no state or logic.
 */
package runtime.batchSource

import libraries.coroutines.extra.Lifetime
import runtime.matchers.PatternMatcher
import runtime.matchers.patternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * Defaults give an empty writable filter text, a debounce delay of 50, the standard pattern
 * matcher and no updateAggregator trigger.
 */
internal class XFilteredListStateOnBatchSourceAggregatorImpl<T : SortableItem>(
    lifetime: Lifetime,
    override val filterText: MutableProperty<String> = mutableProperty(""),
    debounceDelay: Int = 50,
    createPatternMatcher: (String) -> PatternMatcher = { patternMatcher(it) },
    updateAggregator: Property<*>? = null,
    aggregatorSource: suspend (Lifetime, PatternMatcher, BatchSourceAggregator<out T>) -> BatchSourceAggregator<out T>
) : FilteredListStateOnBatchSourceAggregatorBase<T>(
    lifetime, filterText, aggregatorSource, debounceDelay, createPatternMatcher, updateAggregator
), XFilteredListStateOnBatchSourceAggregator<T>
