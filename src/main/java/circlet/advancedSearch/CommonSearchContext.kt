/*
 * Supplies a search context with no entity key, no filters, default sections and no custom
 * expression or scorers, so every available entity is searched.
 */
package circlet.advancedSearch

import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchScorer
import circlet.workspaces.Workspace
import runtime.batchSource.SectionModel

class CommonSearchContext(
    override val workspace: Workspace,
    override val allowEmptyQuery: Boolean = true
) : SearchContext {

    /**
     * A null key turns off key filtering in the sources.
     */
    override val key: String? = null

    override val selectedFilterKeys: Set<String> = emptySet()

    override val sectionBuilder: (String) -> SectionModel = { SectionModel.default(it) }

    override val expression: (suspend () -> SearchExpression)? = null

    override val customScorer: List<SearchScorer>? = null

}
