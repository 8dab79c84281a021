/*
 * Creates the weighted batch source for one section; SearchDialogListAggregator passes it as the
 * section source factory of the sectioned aggregator.
 */
package circlet.gotoEverything

import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSource
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.matchers.PatternMatcher

internal class SectionSourceFactory(
    private val lifetime: Lifetime,
    private val matcher: PatternMatcher,
    private val searchVm: SearchVm,
    private val telemetry: Telemetry?
) : (WeightedBatchSourceProvider<out SortableItem, *>, Int) -> WeightedBatchSource<out SortableItem> {
    override fun invoke(
        sectionSource: WeightedBatchSourceProvider<out SortableItem, *>,
        sectionSize: Int
    ): WeightedBatchSource<out SortableItem> {
        // The batch size is whatever section size the caller asks for. Whether the section is in
        // context is asked of searchVm on each call with the shared matcher, so it is judged anew
        // for every section.
        return GotoSources.weightedBatchSource(
            lifetime,
            sectionSource,
            sectionSize,
            matcher,
            searchVm.inContext(sectionSource.section, matcher),
            telemetry
        )
    }
}
