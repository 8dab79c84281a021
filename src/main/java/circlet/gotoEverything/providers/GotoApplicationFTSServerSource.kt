package circlet.gotoEverything.providers

import circlet.advancedSearch.FullTextSearchDataSourceBase
import circlet.advancedSearch.QuickNavigationSearchContext
import circlet.advancedSearch.advancedSearchItemEP
import circlet.client.api.EntityHit
import circlet.gotoEverything.GotoItem
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLoggers
import runtime.batchSource.BatchQuery
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider

private val log = KLoggers.logger("GotoApplicationFTSServerSource")

/**
 * The installed applications that the server's full-text search finds for the pattern, as go-to
 * items of [section]; an empty pattern finds none.
 */
class GotoApplicationFTSServerSource(
    lifetime: Lifetime,
    workspace: Workspace,
    override val section: SectionModel
) : FullTextSearchDataSourceBase<GotoItem>(
    lifetime,
    QuickNavigationSearchContext("applications", workspace, emptyList(), false, { null }, { section }),
    "applications",
    false,
    false
), WeightedBatchSourceProvider<GotoItem, String> {
    override val ignorable: Boolean = true

    // a hit without a mapper, or whose mapping fails, drops out of the batch alone
    override fun toItem(hit: EntityHit, query: BatchQuery<String>): GotoItem? {
        // A hit with no mapper is dropped without logging.
        val mapper = advancedSearchItemEP(hit, context) ?: return null
        return try {
            // The mapper also ranks the item, by how well it matches the query.
            mapper.gotoItem(mapper.weight(query.matcher), query.matcher, section)
        } catch (exc: Throwable) {
            // Logged and dropped, so one failing hit does not fail the rest of the batch.
            log.error(exc, "Mapping application to GotoItem failed with an exception")
            null
        }
    }

    // The title is the item's text, not its visibleText.
    override fun getTitle(item: GotoItem): String = item.text
}
