/*
 * Loads one batch of an application's commands from the server, filtered by the query matcher and
 * paged by the query offset.
 */
package circlet.completion.commands

import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.impl.applicationsMC
import circlet.gotoEverything.GotoItem
import circlet.platform.client.KCircletClient

import libraries.coroutines.extra.Lifetime

import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.getOffset

class CommandsSource(
    lifetime: Lifetime,
    client: KCircletClient,
    val serviceId: String
) : BatchSourceProviderBase<GotoItem, Int>(lifetime, client) {
    override val ignorable: Boolean = true
    override val local: Boolean = false
    override suspend fun load(loadLt: Lifetime, query: BatchQuery<Int>): BatchSourceResponse<GotoItem, Int> {
        val mc = client.api.applicationsMC()
        // Filtering runs before paging, so the offset counts only matching commands, and every
        // item gets weight 64.
        val commandsIndexed = mc.listCommands(serviceId)
            .filter { query.matcher.match(it.name) }
            .drop(query.getOffset())
            .take(query.batchSize)
            .map { it.gotoItem(64) }

        // The next offset is the old offset plus the number of items returned, so offset 20 with 5
        // items gives 25.
        return BatchSourceResponse(commandsIndexed, query.getOffset() + commandsIndexed.size)
    }

}
