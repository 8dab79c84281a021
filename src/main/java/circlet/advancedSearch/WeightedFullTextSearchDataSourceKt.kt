/*
 * Supports the weighted full-text data source: searchDataFts picks the richest search endpoint the
 * granted API flags allow, and helper functions inspect filter expressions and choose display
 * titles.
 */
@file:JvmName("WeightedFullTextSearchDataSourceKt")

package circlet.advancedSearch

import circlet.client.api.EntityHit
import circlet.client.api.FullTextSearch
import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchScorer
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.SearchHitMatchType
import circlet.workspaces.ApiVersionsVm
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import platform.common.CommonFlags
import runtime.batch.Batch
import runtime.batch.BatchInfo

internal val log: KLogger = KLoggers.logger("WeightedFullTextSearchDataSource")

/**
 * Recursive: true once any Operand leaf is reached; an And or Or with no subexpressions gives
 * false, since any over an empty list is false.
 */
internal fun SearchExpression.getContainsFilters(): Boolean {
    return when (this) {
        is SearchExpression.Or -> subExpressions.any { it.getContainsFilters() }
        is SearchExpression.And -> subExpressions.any { it.getContainsFilters() }
        is SearchExpression.Not -> operand.getContainsFilters()
        is SearchExpression.Operand -> true
    }
}

/**
 * Uses the first Title match's snippet, then any match's snippet, then the item key when there are
 * no matches or their snippets are null.
 */
internal fun FTSItem.getTitle() = matches.firstOrNull { it.type == SearchHitMatchType.Title }?.snippet
                                  ?: matches.firstOrNull()?.snippet
                                  ?: key

internal suspend fun FullTextSearch.searchDataFts(
    apiVersionsVm: ApiVersionsVm,
    key: String,
    pattern: String,
    batchInfo: BatchInfo,
    expression: SearchExpression?,
    scorer: List<SearchScorer>?,
    allowEmptyQuery: Boolean,
    searchInDetails: Boolean
): Batch<EntityHit>? {
    // With the custom-scorer flag, detail searches use searchData and quick searches try
    // quickSearchData, falling back to searchData; any null result drops to the next tier.
    apiVersionsVm.ifApiFlagGranted(FullTextSearch.Flags.SearchCustomScorer) {
        if (searchInDetails) {
            searchData(key, pattern, batchInfo, expression, scorer, allowEmptyQuery)
        }
        else {
            apiVersionsVm.ifApiFlagGranted(FullTextSearch.Flags.QuickSearch) {
                quickSearchData(key, pattern, batchInfo, expression, scorer, allowEmptyQuery)
            } ?: searchData(key, pattern, batchInfo, expression, scorer, allowEmptyQuery)
        }
    }?.let { return it }
    apiVersionsVm.ifApiFlagGranted(CommonFlags.obsolete_v2023_1) {
        advancedSearch(key, pattern, batchInfo, expression, allowEmptyQuery)
    }?.let { return it }
    // Last resort: passes the negated detail flag and only this key, with no expression or scorer.
    return search(
        batchInfo, pattern, !searchInDetails, allowEmptyQuery,
        listOf(key), queryFilter = null
    )
}
