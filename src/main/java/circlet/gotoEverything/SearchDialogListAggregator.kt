/*
 * Builds the aggregator that merges batch sources into the search dialog list. With no scope
 * selected it returns a sectioned aggregator that weights sections and creates a source per
 * section. With a scope it keeps only the sources of that scope in one plain aggregator, seeded
 * with the elements already loaded for that section.
 */
package circlet.gotoEverything

import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceAggregator
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.batchSource.batchSourceAggregator
import runtime.batchSource.sectionedAggregator.SectionedBatchSourceAggregator
import runtime.matchers.PatternMatcher

suspend fun searchDialogListAggregator(
    lifetime: Lifetime,
    matcher: PatternMatcher,
    prev: BatchSourceAggregator<out SortableItem>?,
    selectedScope: GotoScope?,
    sources: List<WeightedBatchSourceProvider<SortableItem, String>>,
    searchVm: SearchVm,
    telemetry: Telemetry?
): BatchSourceAggregator<out SortableItem> {
    val sectionWeightFunction =
        SectionWeightFunction(searchVm, matcher)
    // Only a sectioned previous aggregator can be reused; any other kind becomes null here.
    val prevSectioned = prev as? SectionedBatchSourceAggregator<*>

    return if (selectedScope == null) {
        // the parameter after the search text keeps its default value
        SectionedBatchSourceAggregator(
            lifetime,
            sources,
            prevSectioned,
            matcher.text,
            sectionWeight = sectionWeightFunction,
            sectionSourceFactory = SectionSourceFactory(
                lifetime,
                matcher,
                searchVm,
                telemetry
            ),
            itemFactory = GotoItemAggregatorFactory
        )
    } else {
        // These are the elements the previous aggregator held for the selected section, or null if
        // there was no previous aggregator or no such section.
        val elements =
            prevSectioned?.sectionAggregators?.firstOrNull { it.section.key.equals(selectedScope.key, true) }?.elements?.value
        // Section keys are compared ignoring case, as in GotoSourcesFilter.
        val filteredSources = sources.filter { it.section.key.equals(selectedScope.key, true) }

        val its = filteredSources.map {
            // Each kept source gets a batch size of 30, the same number passed to the aggregator
            // below.
            GotoSources.weightedBatchSource(lifetime, it, 30, matcher, true, telemetry)
        }
        // When nothing was loaded before, the aggregator starts from an empty list.
        batchSourceAggregator(lifetime, 30, its, elements ?: emptyList(), true, true)
    }

}
