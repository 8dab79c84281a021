/*
 * Chooses which weighted goto sources feed the search list, reading the search context, entities
 * and readiness flags live through the tracked lifetime.
 */
package circlet.gotoEverything

import circlet.advancedSearch.SearchContext
import circlet.platform.metrics.Telemetry
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed

internal class GotoSourcesFilter(
    private val searchContext: Property<SearchContext?>,
    private val searchVm: SearchVm,
    private val telemetry: Telemetry?
) : (XTrackableLifetimed) -> List<WeightedBatchSourceProvider<SortableItem, String>> {
    override fun invoke(derived: XTrackableLifetimed)
            : List<WeightedBatchSourceProvider<SortableItem, String>> {
        // A null context yields no sources at all.
        val context = derived.getLive(searchContext) ?: return emptyList()
        val allSearchEntities = derived.getLive(searchVm.searchEntities)

        // Both full-text and goto readiness must be true, and until then the list stays empty;
        // updateSearchEntities sets ftsReady.
        return if (derived.getLive(searchVm.ftsReady) && derived.getLive(searchVm.gotoReady)) {
            // A non-null context key keeps only sources whose section key matches it ignoring
            // case, e.g. key "issues" keeps a section keyed "Issues".
            GotoSources.weightedSources(context, derived.lifetime, telemetry)
                .filter { context.key == null || it.section.key.equals(context.key, ignoreCase = true) }
                .filter {
                    // With no selected filter keys every source passes; otherwise
                    // supportsSelectedFilters decides, using the entity list read above.
                    context.selectedFilterKeys.isEmpty() || supportsSelectedFilters(
                        it, context.selectedFilterKeys, allSearchEntities
                    )
                }
        } else {
            emptyList()
        }
    }

}
