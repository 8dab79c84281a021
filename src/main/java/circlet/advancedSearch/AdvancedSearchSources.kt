/*
 * Builds the per-entity search sources for advanced and goto search, and wraps a provider into a
 * batch source. Each entity becomes one section built from its own weight, display name and key.
 * The entities are optionally narrowed to the context key.
 */
package circlet.advancedSearch

import circlet.batchSource.WeightedBatchSourceOverProvider
import circlet.client.api.search.SearchEntityModel
import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSource
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.matchers.PatternMatcher

object AdvancedSearchSources {
    /**
     * A null context key keeps every entity; otherwise only entities whose key equals it survive,
     * in input order.
     */
    fun sources(
        context: AdvancedSearchContext,
        lifetime: Lifetime,
        availableEntities: Collection<SearchEntityModel>
    ): List<WeightedFullTextSearchDataSource> =
        availableEntities
            .filter { context.key == null || it.key == context.key }
            .map { entity ->
                WeightedFullTextSearchDataSource(lifetime, context, SectionModel(entity.weight, entity.displayName, entity.key))
            }

    /**
     * Entities with searchable set to false are dropped, and null counts as searchable. Sections
     * are then ordered by weight, highest first.
     */
    fun gotoSources(
        context: SearchContext,
        lifetime: Lifetime,
        availableEntities: List<SearchEntityModel>
    ): List<WeightedFullTextSearchDataSouceLite> =
        availableEntities
            .filter { it.searchable ?: true }
            .filter { context.key == null || it.key == context.key }
            .map { it to SectionModel(it.weight, it.displayName, it.key) }
            .sortedByDescending { it.second.weight }
            .map { (e, s) -> WeightedFullTextSearchDataSouceLite(lifetime, context, s, e) }

    /**
     * The first batch is half again the normal size, using integer division: batchSize 20 gives a
     * first batch of 30, and batchSize 5 gives 7.
     */
    fun <TTag> batchSource(
        lifetime: Lifetime,
        provider: WeightedBatchSourceProvider<out SortableItem, TTag>,
        matcher: PatternMatcher,
        batchSize: Int,
        inContext: Boolean,
        telemetry: Telemetry?
    ): WeightedBatchSource<SortableItem> =
        WeightedBatchSourceOverProvider(
            provider,
            matcher,
            lifetime,
            firstBatchSize = batchSize + batchSize / 2,
            batchSize = batchSize,
            telemetry,
            inContext
        )
}
