/*
 * Creates the full-text server source for applications, returning null when the search context has
 * no "applications" section builder. Otherwise it binds a GotoApplicationFTSServerSource to the
 * lifetime, workspace and that section.
 */
package circlet.gotoEverything

import circlet.advancedSearch.SearchContext
import circlet.gotoEverything.providers.GotoApplicationFTSServerSource
import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.SortableItem

internal object GotoSourcesClosure9 : (SearchContext, Lifetime, Telemetry?) -> BatchSourceProvider<SortableItem, String>? {
    override fun invoke(context: SearchContext,
                        lt: Lifetime,
                        telemetry: Telemetry?): BatchSourceProvider<SortableItem, String>? {
        val section = context.sectionBuilder("applications") ?: return null
        return GotoApplicationFTSServerSource(lt, context.workspace, section)
    }
}
