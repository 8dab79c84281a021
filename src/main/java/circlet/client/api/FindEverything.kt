/*
 * Declares the server's "go to" search API: suspend lookups of profiles, emails, teams and
 * channels, plus the tag lists that drive the go-to UI. Paged lookups take a BatchInfo and return
 * a Batch. The "all" lookup instead takes a list of types and a batch size and returns tagged
 * batches. Twelve of the fourteen methods are deprecated. The nested Flags objects gate newer
 * methods through ApiFlagAnnotation. A file-level extension gives each M2.Access value an integer
 * weight.
 */
package circlet.client.api

import circlet.client.api.search.SearchExpression
import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

interface FindEverything : Api {

    /**
     * Here exactMatch is a nullable Boolean, while the flag-gated gotoProfile below takes a
     * non-null one and adds excludeMe.
     */
    @Deprecated("Use FullTextSearch service")
    suspend fun gotoProfiles(
        batchInfo: BatchInfo,
        query: String,
        starredIfEmpty: Boolean = false,
        exactMatch : Boolean? = false,
        orgRelation: ProfileOrgRelation = ProfileOrgRelation.MEMBER
    ): Batch<GoToEverythingProfileData>

    @Deprecated("Use FullTextSearch service")
    @ApiFlagAnnotation(Flags.ProfilesFTS::class)
    suspend fun gotoProfile(
        batchInfo: BatchInfo,
        query: String,
        excludeMe: Boolean = false,
        starredIfEmpty: Boolean = false,
        exactMatch : Boolean = false,
        orgRelation: ProfileOrgRelation = ProfileOrgRelation.MEMBER
    ): Batch<GoToEverythingProfileData>

    /**
     * Unlike the gotoProfile calls, this returns GoToProfileData, narrows results with an optional
     * SearchExpression, and can include custom fields; it is available only under the
     * SearchStabilization flag.
     */
    @Deprecated("Use FullTextSearch service")
    @ApiFlagAnnotation(Flags.SearchStabilization::class)
    suspend fun searchProfiles(batchInfo: BatchInfo, query: String,
                               expression : SearchExpression? = null,
                               starredIfEmpty: Boolean = false, exactMatch : Boolean = false,
                               withCustomFields : Boolean = false): Batch<GoToProfileData>

    /**
     * Same parameters as searchProfiles minus withCustomFields, gated by ProfilesFTS instead.
     */
    @Deprecated("Use FullTextSearch service")
    @ApiFlagAnnotation(Flags.ProfilesFTS::class)
    suspend fun profiles(batchInfo: BatchInfo, query: String,
                               expression : SearchExpression? = null,
                               starredIfEmpty: Boolean = false, exactMatch : Boolean = false): Batch<GoToProfileData>

    @Deprecated("Use FullTextSearch service")
    suspend fun emails(batchInfo: BatchInfo, query: String): Batch<GoToProfileEmailData>

    /**
     * The flag-gated form of emails, adding excludeMe.
     */
    @Deprecated("Use FullTextSearch service")
    @ApiFlagAnnotation(Flags.ProfilesFTS::class)
    suspend fun gotoEmails(
        batchInfo: BatchInfo,
        query: String,
        excludeMe: Boolean = false
    ): Batch<GoToProfileEmailData>

    /**
     * The only non-deprecated lookup here; unlike the profile lookups, starredIfEmpty defaults to
     * true.
     */
    suspend fun gotoTeams(
        batchInfo: BatchInfo,
        query: String,
        starredIfEmpty: Boolean = true,
        exactMatch: Boolean? = false
    ): Batch<GoToEverythingTeamData>

    /**
     * With [filterRedundantMetrics] the server leaves out the metrics the client doesn't show; with
     * [filterEmpty] it leaves out the teams that don't match.
     */
    @Deprecated("Use FullTextSearch service")
    suspend fun findTeams(
        batchInfo: BatchInfo,
        query: String,
        starredIfEmpty: Boolean = true,
        exactMatch: Boolean? = false,
        filterRedundantMetrics: Boolean = false,
        filterEmpty: Boolean = false
    ): Batch<GoToEverythingTeamData>

    /**
     * Takes its options as one GoToChannelsQuerySettings object and returns match entries rather
     * than plain channel data.
     */
    @Deprecated("Left for compatibility. Use `FullTextSearch.advancedSearch` instead")
    suspend fun findChannels(
        batchInfo: BatchInfo,
        query: String,
        settings: GoToChannelsQuerySettings
    ): Batch<GoToChannelDataMatch>

    @Deprecated("Left for compatibility. Use `FullTextSearch.advancedSearch` instead")
    suspend fun chatRecentPublicChannels(batchInfo: BatchInfo, query: String): Batch<GoToEverythingChannelData>

    /**
     * Takes no query text; unreadOnly alone selects which recent channels come back.
     */
    @Deprecated("Left for compatibility. Use `FullTextSearch.advancedSearch` instead")
    suspend fun recents(batchInfo: BatchInfo, unreadOnly: Boolean): Batch<GoToEverythingChannelReaderData>

    /**
     * Search due to type.
     * @param explicitContext explicit search context.
     * @param implicitContext implicit search context
     * @param batchSize maximum amount of entries to return
     */
    @Deprecated("This api is deprecated in favor of optionTagsSections")
    suspend fun all(
        types: List<GotoType>,
        query: String,
        explicitContext: GotoContext?,
        implicitContext: GotoContext?,
        batchSize: Int
    ): List<GotoBatchWithTag>

    @Deprecated("This api is deprecated in favor of optionTagsSections")
    suspend fun optionTags(): List<GoToTag>

    /**
     * Sectioned replacement for optionTags, usable only when the SectionedGoto flag is on.
     */
    @ApiFlagAnnotation(Flags.SectionedGoto::class)
    suspend fun optionTagsSections(): List<GoToTagSectioned>

    /**
     * Flags in the "goto" group, numbered 1 to 3, each paired with an on-premise version constant;
     * the annotations above refer to them by class.
     */
    object Flags : ApiFlags("goto") {
        object SectionedGoto : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object ProfilesFTS : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object SearchStabilization : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}

/**
 * Exhaustive over both access values, so adding one breaks compilation here; Private weighs
 * exactly 8 more than Public, so it sorts after Public in ascending order.
 */
fun M2.Access.weight(): Int =
    when (this) {
        M2.Access.Public -> 0x1000000
        M2.Access.Private -> 0x1000008
    }
