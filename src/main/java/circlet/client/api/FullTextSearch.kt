/*
 * Declares the client API for full-text search. Every method is a suspend call returning a
 * nullable result, mostly Batch pages of EntityHit paged by a BatchInfo. Most entry points are
 * deprecated and chain toward searchData: searchProfiles points to profiles, which points to
 * searchData; entities points to searchAreas; additionalItems points to
 * additionalAdvancedSearchItems, which points to searchData. searchData takes an entity key, a
 * text pattern, an optional SearchExpression and an optional SearchScorer list, and
 * quickSearchData has the same shape. Several members carry an ApiFlagAnnotation naming a flag
 * from the nested Flags object or CommonFlags.
 */
package circlet.client.api

import circlet.client.api.search.EntityFields
import circlet.client.api.search.SearchEntityModel
import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchField
import circlet.client.api.search.SearchScorer
import circlet.platform.api.Api

import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.CommonFlags
import platform.common.SpaceOnPremiseVersions

import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * Paged calls take BatchInfo and return Batch, while the others return a List or a single
 * EntityHit. Wherever allowEmptyQuery has a default it is false, and scorer defaults to null in
 * searchData and quickSearchData. additionalItems and additionalAdvancedSearchItems require all
 * their arguments.
 */
interface FullTextSearch : Api {

    /**
     * This deprecation has no ReplaceWith. The ReplaceWith expressions elsewhere reuse the
     * caller's own parameter names, so the suggested call takes the same arguments.
     */
    @Deprecated("Not supported anymore")
    suspend fun searchFields(
        entityKey: String
    ): List<SearchField>?

    @Deprecated("Not supported anymore")
    @ApiFlagAnnotation(Flags.BasicAdvancedSearchFilters::class)
    suspend fun entitySearchFields(): List<EntityFields>?

    suspend fun searchEntities(): Batch<SearchEntityModel>?

    suspend fun hitById(
        entityKey: String,
        id: String
    ): EntityHit?

    @Deprecated("Left for compatibility. Use search function instead", ReplaceWith("profiles(batchInfo, query)"))
    suspend fun searchProfiles(batchInfo: BatchInfo, query: String): Batch<FTS_Profile>?

    @Deprecated("Deprecated in favor of searchData function")
    suspend fun profiles(batchInfo: BatchInfo, query: String): Batch<EntityHit>?

    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    @Deprecated("Left for compatibility.")
    suspend fun searchAreas(): List<SearchAreaModel>?

    @Deprecated("Left for compatibility. Use `searchAreas` instead", ReplaceWith("searchAreas()"))
    suspend fun entities(): List<EntityType>?

    @Deprecated("Deprecated in favor of searchData function")
    suspend fun search(
        batchInfo: BatchInfo,
        query: String,
        quick: Boolean = false,
        allowEmptyQuery: Boolean = false,
        keys: List<String> = emptyList(),
        queryFilter: List<FTSQueryFilter>? = null
    ): Batch<EntityHit>?

    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    @Deprecated("Deprecated in favor of searchData function")
    suspend fun advancedSearch(
        key: String,
        pattern: String,
        batchInfo: BatchInfo,
        expression: SearchExpression?,
        allowEmptyQuery: Boolean = false
    ): Batch<EntityHit>?

    @ApiFlagAnnotation(Flags.SearchCustomScorer::class)
    suspend fun searchData(
        key: String,
        pattern: String,
        batchInfo: BatchInfo,
        expression: SearchExpression?,
        scorer: List<SearchScorer>? = null,
        allowEmptyQuery: Boolean = false
    ): Batch<EntityHit>?

    @ApiFlagAnnotation(Flags.QuickSearch::class)
    suspend fun quickSearchData(
        key: String,
        pattern: String,
        batchInfo: BatchInfo,
        expression: SearchExpression?,
        scorer: List<SearchScorer>? = null,
        allowEmptyQuery: Boolean = false
    ): Batch<EntityHit>?

    @Deprecated("Left for compatibility. Use `additionalAdvancedSearchItems` instead", ReplaceWith("additionalAdvancedSearchItems(query, types, queryFilter, quick, allowEmptyQuery)"))
    suspend fun additionalItems(
        query: String,
        types: List<AdditionalType>,
        queryFilter: List<FTSQueryFilter>?,
        quick: Boolean,
        allowEmptyQuery: Boolean
    ): List<GotoBatchWithTag>?

    @ApiFlagAnnotation(Flags.AdditionalAdvancedSearchItems::class)
    @Deprecated("Deprecated in favor of searchData function")
    suspend fun additionalAdvancedSearchItems(
        query: String,
        types: List<AdditionalType>,
        queryFilter: List<FTSQueryFilter>?,
        quick: Boolean,
        allowEmptyQuery: Boolean
    ): List<AdvancedSearchBatchWithTag>?

    object Flags : ApiFlags("fts") {
        // Declares ten flags in the "fts" group, numbered 1 to 10 in declaration order. Each flag
        // is tied to one SpaceOnPremiseVersions constant. Flags 1 and 2 use obsolete_v2023_1 and
        // obsolete_v2023_2, and flags 3 through 10 all share obsolete_v2023_3.
        object AdditionalAdvancedSearchItems : ApiFlag(1, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object BasicAdvancedSearchFilters : ApiFlag(2, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object FTSTechDebt : ApiFlag(3, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object IssueSearchTrafficRevised : ApiFlag(4, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SearchCustomScorer : ApiFlag(5, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SearchCommitsScope : ApiFlag(6, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object QuickSearch : ApiFlag(7, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ProfilesServerScoring : ApiFlag(8, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object KbServerScoring : ApiFlag(9, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object JobsSearchProvider : ApiFlag(10, this@Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
