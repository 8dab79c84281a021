/*
 * Holds the fixed settings for one quick-navigation search, with scorers defaulting to null when
 * none are given.
 */
package circlet.advancedSearch

import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchScorer
import circlet.workspaces.Workspace
import runtime.batchSource.SectionModel

class QuickNavigationSearchContext(
    override val key: String?,
    override val workspace: Workspace,
    selectedFilterKeys: List<String>,
    override val allowEmptyQuery: Boolean,
    override val expression: suspend () -> SearchExpression?,
    override val sectionBuilder: (entityModelKey: String) -> SectionModel,
    override val customScorer: List<SearchScorer>? = null
) : SearchContext {
    /**
     * Collapses the given list into a set, so duplicate keys count once and their order is
     * dropped.
     */
    override val selectedFilterKeys: Set<String> = selectedFilterKeys.toSet()
}
