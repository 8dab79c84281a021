/*
 * Runs a server-side full-text search over profiles and turns each hit into a GotoItem for quick
 * navigation. The constructor flags shape the base class's QuickNavigationSearchContext: whether
 * an empty query is searched, the filter expression and any custom scorers. The filter defaults to
 * buildProfilesFTSDefaultExpression. For each hit, toItem finds a mapper and asks it for a weight
 * and an item. A hit that has no mapper or that fails to map is dropped.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.advancedSearch.FullTextSearchDataSourceBase
import circlet.advancedSearch.QuickNavigationSearchContext
import circlet.advancedSearch.advancedSearchItemEP
import circlet.app.UserStatusBadgeCache
import circlet.client.api.EntityHit
import circlet.client.api.ProfileOrgRelation
import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchScorer
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.gotoProfileScope
import circlet.gotoEverything.toSectionModel
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchQuery
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider

/**
 * The empty-query flag !ignoreEmptyQuery || starredIfEmpty is computed twice, once for the context
 * and once for the base. With the defaults (true, false) it is false, and it is true as soon as
 * starredIfEmpty is set.
 */
open class GotoProfileFTSServerSource(
    lifetime: Lifetime,
    private val workspace: Workspace,
    val preferredLanguage: String,
    override val section: SectionModel,

    private val userBadgeCache: UserStatusBadgeCache,
    private val ignoreEmptyQuery: Boolean = true,
    private val starredIfEmpty: Boolean = false,
    private val secondaryTextAttributes: List<ProfileSecondaryTextAttribute> = ProfileSecondaryTextAttribute.entries,
    private val inMentions: Boolean = false,

    private val excludeMe: Boolean = false,
    private val withCustomFields: Boolean = false,
    private val orgRelation: ProfileOrgRelation = ProfileOrgRelation.MEMBER,
    private val searchExpression: suspend () -> SearchExpression? = { buildProfilesFTSDefaultExpression(workspace, excludeMe, orgRelation) },
    customScorer: List<SearchScorer>? = null
) : FullTextSearchDataSourceBase<GotoItem>(
    lifetime,
    QuickNavigationSearchContext(
        "profiles",
        workspace,
        emptyList(),
        !ignoreEmptyQuery || starredIfEmpty,
        searchExpression,
        { gotoProfileScope.toSectionModel() },
        customScorer),
    "profiles",
    !ignoreEmptyQuery || starredIfEmpty,
    withCustomFields
), WeightedBatchSourceProvider<GotoItem, String> {
    override val local: Boolean = false

    override val ignorable: Boolean = true

    // Returns null rather than throwing, so one bad hit is skipped and the other hits are still
    // kept.
    override fun toItem(hit: EntityHit, query: BatchQuery<String>): GotoItem? {
        // The parameters are rebuilt for every hit from the constructor settings.
        val params = ProfileItemParameters(preferredLanguage, userBadgeCache, secondaryTextAttributes, withCustomFields, inMentions)
        val mapper = advancedSearchItemEP(hit, context, params) ?: return null
        return try {
            // The weight is computed from the same matcher before the item is built, and it orders
            // the item within this section.
            mapper.gotoItem(mapper.weight(query.matcher), query.matcher, section)
        } catch (exc: Throwable) {
            log.error(exc, "Mapping profile to GotoItem failed with an exception")
            null
        }
    }

    // The item's display text doubles as its title.
    override fun getTitle(item: GotoItem): String = item.text
}
