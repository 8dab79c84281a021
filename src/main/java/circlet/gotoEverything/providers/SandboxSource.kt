/*
 * Lists UI Sandbox menu entries from the workspace settings as navigable goto items, with no
 * server call. Load gathers the menu extensions of each frontend extension whose module is
 * "ui-sandbox". It drops entries without a location and scores each name with the query matcher.
 * It then sorts the items and cuts out one page. Paging uses an Int offset, and the next cursor is
 * the old offset plus the page length.
 */
package circlet.gotoEverything.providers

import circlet.advancedSearch.SearchContext
import circlet.batchSource.BatchSourceProviderBase
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.NavigateToItem
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface
import libraries.coroutines.extra.Lifetime
import platform.common.themes.CommonTheme
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.batchSource.offset
import runtime.batchSource.range
import runtime.routing.Location

class SandboxSource(lifetime: Lifetime, val context: SearchContext, override val section: SectionModel) : BatchSourceProviderBase<GotoItem, Int>(lifetime, context.workspace.client),
    WeightedBatchSourceProvider<GotoItem, Int> {

    override val ignorable: Boolean
        get() = false

    /**
     * Items are built only from settings the workspace already holds.
     */
    override val local: Boolean = true

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<Int>): BatchSourceResponse<GotoItem, Int> {
        // If the workspace has no settings, the safe-call chain ends in an empty list rather than
        // failing.
        val items = context.workspace.settings
            ?.frontendExtensions
            ?.filter {
                it.module == "ui-sandbox"
            }
            ?.flatMap {
                it.menuExtensions.toList()
            }
            ?.filter {
                it.location != null
            }
            ?.mapNotNull { ext ->
                val match = query.matcher.matchResult(ext.name)
                // With an empty query every entry is kept, even with a score of zero or less; a
                // non-empty query drops every entry the matcher does not score above zero.
                if (match <= 0 && query.matcher.isNotEmpty()) {
                    null
                } else {
                    // The earlier filter removed null locations, so this non-null assertion holds
                    // for every entry reaching here.
                    val location = ext.location!!.let { Location(it) }
                    // The key joins menu and name, so two extensions with the same menu and name
                    // get the same key.
                    val key = ext.menu + "-" + ext.name
                    GotoItem(
                        key = key,
                        weight = match,
                        text = ext.name,
                        details = NavigateToItem(
                            key,
                            location,
                            GotoSandboxDetails()
                        ),
                        icon = ChatIcon.FontIcon(
                            CircletFontIconTypeface.PUZZLE_PIECE_SMALL,
                            rounded = false,
                            background = CommonTheme.maskColor.value,
                            color = CommonTheme.mainColor.value
                        ),
                        secondaryText = "UI Sandbox / ${ext.menu.split('.').last()}",
                        location = location
                    )
                }
            }
            ?.sortedWith(
                gotoItemDefaultComparator
            )
            ?.range(query.offset, query.batchSize)
            ?: emptyList()

        // For offset 20 with 5 items returned, the next cursor is 25; an empty page leaves the
        // cursor at the same offset.
        return BatchSourceResponse(items, query.offset + items.size)
    }
}
