/*
 * Suggests narrowing the search to one scope when the typed text begins a scope's title. A load
 * returns nothing until both the go-to index and full-text search are ready and the query is not
 * empty. Then it keeps the listed scopes the user can search, pairs each one with the first
 * pattern that begins its title, and offers the scope with the lowest order. That scope comes back
 * as a single item with a high weight.
 */
package circlet.gotoEverything.providers

import circlet.batchSource.BatchSourceProviderBase
import circlet.gotoEverything.GotoItem
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.reactive.untrack

class GotoScopeSelectorSource(
    lifetime: Lifetime,
    val workspace: Workspace,
    override val section: SectionModel
) : BatchSourceProviderBase<GotoItem, String>(lifetime, workspace.client), WeightedBatchSourceProvider<GotoItem, String> {
    /**
     * The source is local and cannot be ignored.
     */
    override val ignorable: Boolean
        get() = false

    override val local: Boolean
        get() = true

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<String>): BatchSourceResponse<GotoItem, String> {
        if (workspace.search.gotoReady.value && workspace.search.ftsReady.value && !query.matcher.isEmpty()) {
            val matchPatterns = query.matcher.matchPatterns()
            val availableScopes = workspace.search.allAvailableScopes(workspace, loadLt).value
            // A scope is dropped if no pattern matches. Matching is a case-insensitive prefix
            // test, so "pro" matches "Projects". Only the best-ordered match is used.
            val matchedScopes = availableScopes
                .filter { it.showInScopeList && untrack { it.canSearchScope(this, workspace) } }
                .mapNotNull { scope -> matchPatterns.firstOrNull { scope.title.startsWith(it, true) }?.let { Pair(scope, it) } }
                .sortedWith(compareBy { it.first.order })

            val matchedScope = matchedScopes.firstOrNull()
            if (matchedScope != null) {
                val (scope, pattern) = matchedScope
                // A weight of half of `Int.MAX_VALUE` ranks this hint above the usual items, and
                // adding to it cannot overflow.
                val item = GotoItem(
                    "goto-best-matched-scope-" + scope.key,
                    Int.MAX_VALUE / 2,
                    "Limit the search to",
                    GotoScopeDetails(scope, pattern)
                )

                // A missing or non-numeric position counts as 0. For example, a null position
                // becomes "1", and "1" becomes "2".
                val nextOffset = (query.position?.toIntOrNull() ?: 0) + 1
                return BatchSourceResponse(listOf(item), nextOffset.toString(), quickAndDirtyCount = 1, total = 1)
            }
        }

        // When nothing is offered, the position is kept, with an empty string in place of null.
        return BatchSourceResponse(emptyList(), query.position ?: "")
    }
}
