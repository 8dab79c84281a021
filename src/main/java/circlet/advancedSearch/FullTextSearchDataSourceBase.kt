/*
 * Loads one page of full-text search hits for a single entity key and turns them into sortable
 * items. load first decides whether an empty query may run at all. queryServer then fetches a page
 * using the query text, position and batch size. load maps each hit through the subclass's toItem,
 * orders the results, and finally strips the ranking wrapper. Subclasses supply toItem and
 * getTitle.
 */
package circlet.advancedSearch

import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.EntityHit
import circlet.client.api.EntityHitWithSubscore
import circlet.client.api.impl.fullTextSearch
import circlet.client.api.search.SearchExpression
import libraries.coroutines.extra.Lifetime
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.emptyBatch
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SortableItem
import runtime.batchSource.sortedWith
import runtime.matchers.match

abstract class FullTextSearchDataSourceBase<TItem : SortableItem>(
    lifetime: Lifetime,
    protected val context: SearchContext,
    val entityKey: String,
    private val allowEmptyQuery: Boolean,
    private val withCustomFields: Boolean
) : BatchSourceProviderBase<TItem, String>(lifetime, context.workspace.client) {

    override val ignorable: Boolean = false
    override val local: Boolean = false

    /**
     * Returning null drops the hit, but the response count still uses batch.data.size, so it
     * includes dropped hits.
     */
    abstract fun toItem(hit: EntityHit, query: BatchQuery<String>): TItem?

    abstract fun getTitle(item: TItem): String

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<String>): BatchSourceResponse<TItem, String> {
        val extendedQuery = context.expression?.invoke()
        // With an empty matcher and allowEmptyQuery false, the server is queried only when the
        // context expression reports filters; otherwise the result is an empty list with an empty
        // next position.
        if (!query.matcher.isNotEmpty() && !allowEmptyQuery) {
            if (extendedQuery == null || !extendedQuery.getContainsFilters()) return BatchSourceResponse(emptyList(), "")
        }

        val batch = queryServer(query, extendedQuery)
        val transitional = BatchSourceResponse(
            batch.data.mapNotNull { hit ->
                toItem(hit, query)?.let {
                    // Hits whose details are not EntityHitWithSubscore get subscore 0, so on equal
                    // match weight they sort after hits with a positive subscore.
                    val score = (hit.details as? EntityHitWithSubscore)?.subscore ?: 0L
                    TransitionalItem(it, hit.score, score)
                }
            },
            batch.next,
            batch.data.size,
            batch.totalCount
        )
        // Best match first, then higher subscore, then higher score, then by title
        val partiallySorted = transitional.sortedWith(
            compareByDescending<TransitionalItem<TItem>> { match(it.weight) }
                .thenByDescending { it.subScore }
                .thenByDescending { it.score }
                .thenBy { getTitle(it.item) }
        )
        // Unwraps the items but keeps the position, count and total produced by sortedWith.
        return BatchSourceResponse(
            partiallySorted.items.map { it.item },
            partiallySorted.position,
            partiallySorted.count,
            partiallySorted.total
        )
    }

    /**
     * A null result from searchDataFts becomes an empty batch, so load then yields no items.
     */
    private suspend fun queryServer(query: BatchQuery<String>, extendedQuery: SearchExpression?): Batch<EntityHit> {
        val fts = circlet.client.api.impl.fullTextSearch(client.api)

        return fts.searchDataFts(
            context.workspace.apiVersionsVm,
            entityKey,
            query.matcher.text,
            BatchInfo(query.position, query.batchSize),
            extendedQuery,
            context.customScorer,
            allowEmptyQuery,
            withCustomFields
        ) ?: emptyBatch()
    }
}
