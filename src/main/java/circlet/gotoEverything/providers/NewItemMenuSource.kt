/*
 * Offers "new item" actions as goto entries. load strips a leading creation keyword from the query
 * and collects menu items from the workspace frontend extensions plus customMenuItems. It keeps
 * the visible ones, matches them against the pattern, sorts them and returns one page. Visibility
 * is read once with CellTracker.untrack, so later permission or flag changes do not reload this
 * source.
 */
package circlet.gotoEverything.providers

import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.NewItemActionData
import circlet.gotoEverything.GotoItem
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.batchSource.offset
import runtime.batchSource.range
import runtime.matchers.patternMatcher
import runtime.reactive.CellTracker

internal class NewItemMenuSource(
    lifetime: Lifetime,
    private val workspace: Workspace,
    override val section: SectionModel
) : BatchSourceProviderBase<GotoItem, Int>(lifetime, workspace.client), WeightedBatchSourceProvider<GotoItem, Int> {
    /**
     * Passed to isVisible, which drops any item whose menu is not one of these two.
     */
    private val expectedMenus = setOf("Global.Create", "Global.Create.Top")

    override val ignorable = false
    override val local = true

    override suspend fun load(
        loadLt: Lifetime,
        query: BatchQuery<Int>
    ): BatchSourceResponse<GotoItem, Int> {
        val searchPattern = preprocessPattern(query)
        val matcher = patternMatcher(searchPattern)

        // If the pattern starts with one of the section's prefixes, that prefix and a space go
        // before every item name when matching. A query that begins with the prefix can then still
        // score against the names.
        val prefixAlias = section.prefixes.firstOrNull { matcher.text.startsWith(it, ignoreCase = true) }
        val namePrefix = prefixAlias?.let { "$it " }.orEmpty()
        // Without workspace settings the chain yields null, and orEmpty turns that into an empty
        // list.
        val locations = workspace.settings?.frontendExtensions
            ?.flatMap { it.menuExtensions.toList() }
            ?.plus(customMenuItems)
            ?.filter { menuItem -> menuItem.isVisible(workspace, expectedMenus)(CellTracker.untrack) }
            ?.mapNotNull { menuItem ->
                val w = matcher.matchResult("$namePrefix${menuItem.name}")
                // A non-positive match drops the item, except when the pattern is empty, in which
                // case every visible item is listed.
                if (w <= 0 && !matcher.isEmpty()) {
                    null
                } else {
                    NewItemActionData(menuItem.menu, menuItem.name).asGotoItem(w or 0x800000, menuItem, section)
                }
            }
            .orEmpty()
            .sortedWith(gotoItemDefaultComparator)

        // Takes at most batchSize items from query.offset; the next offset grows by the slice
        // size, e.g. offset 10 with 4 items gives 14.
        val resultItems = range(locations, query.offset, query.batchSize)
        return BatchSourceResponse(resultItems, query.offset + resultItems.size)
    }

    private fun preprocessPattern(query: BatchQuery<Int>): String {
        // In context the text is used as typed. Otherwise the match ignores case and strips one
        // leading marker, so "+ task", "New task" and "create task" all become "task". A word such
        // as "newtask" also loses its "new".
        if (query.inContext) return query.matcher.text
        val trimmed = query.matcher.text.trimStart()

        return when {
            trimmed.startsWith('+') -> trimmed.trimStart('+').trimStart()
            trimmed.startsWith("new", true) -> trimmed.removeRange(0, 3).trimStart()
            trimmed.startsWith("create", true) -> trimmed.removeRange(0, 6).trimStart()
            else -> trimmed
        }
    }

    private fun getContextWeight(pattern: String, inContext: Boolean): Int = when {
        inContext && pattern.isEmpty() -> 270008322
        inContext -> 268435456
        else -> 0
    }
}
