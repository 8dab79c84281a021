/*
 * Turns full-text search hits into weighted FTSItem results for one section, searching under the
 * section's key with custom fields and allowing empty queries when the search context does.
 */
package circlet.advancedSearch

import circlet.client.api.EntityHit
import circlet.gotoEverything.FTSItem
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchQuery
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider

class WeightedFullTextSearchDataSource(
    lifetime: Lifetime,
    context: SearchContext,
    override val section: SectionModel
) : FullTextSearchDataSourceBase<FTSItem>(
    lifetime,
    context,
    section.key,
    context.allowEmptyQuery,
    withCustomFields = true
), WeightedBatchSourceProvider<FTSItem, String> {
    /**
     * Yields null when no item provider matches the hit or when building the item throws; the
     * failure is logged, not propagated.
     */
    override fun toItem(hit: EntityHit, query: BatchQuery<String>): FTSItem? {
        val ep = advancedSearchItemEP(hit, context) ?: return null
        return try {
            ep.searchItem(ep.weight(query.matcher), query.matcher)
        }
        catch (exc: Throwable) {
            log.error(exc, "Mapping to FTSItem failed with an exception")
            null
        }
    }

    override fun getTitle(item: FTSItem): String = item.getTitle()
}
