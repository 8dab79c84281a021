/*
 * Describes what a full-text search reads from its caller: where it runs, what filters and scoring
 * apply, and how result sections are built.
 */
package circlet.advancedSearch

import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchScorer
import circlet.workspaces.Workspace
import runtime.batchSource.SectionModel

interface SearchContext {
    val workspace: Workspace
    val key: String?
    val selectedFilterKeys: Set<String>
    val allowEmptyQuery: Boolean
    val sectionBuilder: (entityModelKey: String) -> SectionModel
    /**
     * Nullable as a whole here, though QuickNavigationSearchContext always supplies one.
     */
    val expression: (suspend () -> SearchExpression?)?
    val customScorer: List<SearchScorer>?
}
