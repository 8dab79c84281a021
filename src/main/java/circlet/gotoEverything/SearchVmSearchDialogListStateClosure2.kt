package circlet.gotoEverything

import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceAggregator
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.matchers.PatternMatcher

/**
 * Fetches the search dialog's aggregator for each new pattern, handing the one it built last to the
 * next, so a section keeps what it had already loaded.
 */
internal class SearchVmSearchDialogListStateClosure2(
    private val selectedScope: GotoScope?,
    private val sources: List<WeightedBatchSourceProvider<SortableItem, String>>,
    private val searchVm: SearchVm,
    private val telemetry: Telemetry?
) : suspend (Lifetime, PatternMatcher) -> BatchSourceAggregator<out SortableItem> {
    /**
     * Null until the first pattern, so the first aggregator has nothing to carry over.
     */
    private var prev: BatchSourceAggregator<out SortableItem>? = null

    /**
     * prev is replaced only after the aggregator is built, so a call that throws keeps the last
     * one for the next pattern.
     */
    override suspend fun invoke(lifetime: Lifetime, matcher: PatternMatcher): BatchSourceAggregator<out SortableItem> =
        searchDialogListAggregator(lifetime, matcher, prev, selectedScope, sources, searchVm, telemetry).also { prev = it }
}
