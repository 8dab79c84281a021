/*
 * Loads teams from the server for go-to-everything and turns each result into a weighted item.
 * `load` sends the query offset and batch size through `queryServer`. It can drop teams with no
 * match score, maps the rest with `gotoTeamItem`, and measures the whole step with `UserTiming`.
 * `queryServer` is open, so a subclass can change how the server is called while the paging and
 * mapping stay the same.
 */
package circlet.gotoEverything.providers

import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.GoToEverythingTeamData
import circlet.client.api.impl.findEverything
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.gotoTeamScope
import circlet.gotoEverything.toSectionModel
import circlet.platform.api.UserTiming
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.batchSource.offset

public open class GotoTeamServerSource(
    lifetime: Lifetime,
    private val workspace: Workspace,
    override val section: SectionModel = gotoTeamScope.toSectionModel(),
    private val ignoreEmptyQuery: Boolean = false,
    private val filterNonMatched: Boolean = false
) : BatchSourceProviderBase<GotoItem, Int>(lifetime, workspace.client), WeightedBatchSourceProvider<GotoItem, Int> {
    /**
     * This source reads from the server, not locally, and can be ignored.
     */
    override val ignorable: Boolean
        get() = true

    override val local: Boolean
        get() = false

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<Int>): BatchSourceResponse<GotoItem, Int> {
        val timing = UserTiming.start("GotoTeamServerSource.load(${query.matcher.text})")

        // The server batch takes its offset as a string.
        val batchInfo = BatchInfo(query.offset.toString(), query.batchSize)
        val response = queryServer(batchInfo, query.matcher.text)
        val data = response.data.let {
            if (filterNonMatched) {
                // A match score of 0 or less is treated as no match.
                it.filter { it.match > 0 }
            } else {
                it
            }
        }

        val result = data.map {
            gotoTeamItem(it.team, it.match, section, it.starred, membersCount = it.membersCount)
        }

        UserTiming.end(timing)

        // Next offset advances by the items the server returned, before filtering.
        return BatchSourceResponse(result, query.offset + response.data.size)
    }

    /**
     * The server filters empty results only when non-matches are filtered and empty queries are
     * not ignored. For example, `filterNonMatched` true with `ignoreEmptyQuery` false sends true,
     * and every other mix sends false.
     */
    open suspend fun queryServer(batchInfo: BatchInfo, query: String): Batch<GoToEverythingTeamData> {
        return client.api.findEverything().findTeams(batchInfo, query, filterRedundantMetrics = true, filterEmpty = !ignoreEmptyQuery && filterNonMatched)
    }
}
