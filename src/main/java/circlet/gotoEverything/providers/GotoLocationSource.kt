/*
 * Runs the server's go-to search restricted to locations and turns each hit into a go-to item for
 * one results section. `load` answers only the first page. It asks `findEverything` for location
 * hits, keeps the entries whose details are location data and builds each item with the weight the
 * server gave it. Client-side matching and ordering play no part here.
 */
package circlet.gotoEverything.providers

import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.GoToLocationData
import circlet.client.api.GotoType
import circlet.client.api.impl.findEverything
import circlet.gotoEverything.GotoItem
import circlet.platform.metrics.Telemetry
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.batchSource.offset

/**
 * The locations of the organization that the server finds for the query, with the weights it
 * gives them. The server answers one batch, so there is nothing past the first.
 */
class GotoLocationSource(
    lifetime: Lifetime,
    private val workspace: Workspace,
    private val telemetry: Telemetry?,
    override val section: SectionModel
) : BatchSourceProviderBase<GotoItem, Int>(lifetime, workspace.client), WeightedBatchSourceProvider<GotoItem, Int> {
    override val ignorable: Boolean get() = true

    /**
     * Not local, because every result comes from a server request rather than from records the
     * client already holds.
     */
    override val local: Boolean get() = false

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<Int>): BatchSourceResponse<GotoItem, Int> {
        // Any later page, with an offset above zero, gets an empty batch at that same offset,
        // which ends paging.
        if (query.offset > 0) return BatchSourceResponse(emptyList(), query.offset)
        // The query text and batch size go straight to the server. Hits can arrive in several
        // batches, which are flattened into one list, and the safe cast drops entries of any other
        // detail type.
        val items = client.api.findEverything()
            .all(listOf(GotoType.Location), query.matcher.text, null, null, query.batchSize)
            .flatMap { it.batch.data }
            .mapNotNull { item -> (item.details as? GoToLocationData)?.asGotoItem(item.weight, section) }
        // The item count becomes the next offset, so 7 items give offset 7, which the early return
        // above answers with nothing.
        return BatchSourceResponse(items, items.size)
    }
}
