/*
 * Serves "go to everything" project results one server page at a time. Each batch asks the
 * projects API for refs matching the query text, starting at the query's String cursor. Each ref
 * is resolved and wrapped as a search hit. The advanced-search extension point for that hit turns
 * it into a GotoItem and assigns its weight. The server's next cursor, the page size and the total
 * count go back with the items so the caller can ask for the following page.
 */
package circlet.gotoEverything.providers

import circlet.advancedSearch.CommonSearchContext
import circlet.advancedSearch.advancedSearchItemEP
import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.EntityHit
import circlet.client.api.GoToEverythingItemProjectData
import circlet.client.api.ProjectHitDetails
import circlet.client.api.impl.projects
import circlet.common.star.StarredItemKind
import circlet.gotoEverything.GotoItem
import circlet.platform.client.resolve
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batch.BatchInfo
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SectionModel

class ProjectsSource(lifetime: Lifetime, private val workspace: Workspace) : BatchSourceProviderBase<GotoItem, String>(lifetime, workspace.client) {

    override val ignorable: Boolean
        get() = false

    /**
     * Results come from a remote call, not from data already held on the client.
     */
    override val local: Boolean = false

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<String>): BatchSourceResponse<GotoItem, String> {
        // Filtering by the matcher text and paging both happen on the server; query.position is
        // passed on unchanged as the cursor.
        val r = client.api.projects().projectsBatch(BatchInfo(query.position, query.batchSize), query.matcher.text)
        return BatchSourceResponse(
            r.data.map { ref ->
                val item = ref.resolve()

                val nameMatchResult = query.matcher.match(item.name)
                val keyMatchResult = query.matcher.match(item.key.key)
                val starred = workspace.starVm.status(item.id, StarredItemKind.Project).value.starred

                val data =
                    GoToEverythingItemProjectData(
                        projectRef = ref,
                        name = nameMatchResult,
                        key = keyMatchResult,
                        starred = starred
                    )

                // The score of 0.0 is only a placeholder; the item's ranking comes from
                // itemEP.weight(query.matcher) below.
                EntityHit(0.0, ref.id, ref.selector(), item.name, emptyList(), ProjectHitDetails(ref)).let {
                    // Throws if no extension point handles this hit, and that failure aborts the
                    // whole batch.
                    val itemEP = advancedSearchItemEP(it, CommonSearchContext(workspace, true))!!
                    // Also throws when the extension point yields no GotoItem, so one project that
                    // cannot be shown fails the page.
                    itemEP.gotoItem(itemEP.weight(query.matcher), query.matcher, SectionModel.default("projects"))!!
                }
            },
            r.next, r.data.size, r.totalCount
        )
    }
}
