/*
 * Fills a metrics event for an arena reconnect when invoked on an EventBuilder. It records how
 * many existing arenas were requested, then a message with the ten most frequent arena types among
 * those connecting plus the total cache size, then the chunk count.
 */
package circlet.platform.client

import circlet.platform.api.services.LoadArenaRequest
import circlet.platform.client.arenas.ClientArenaImpl
import circlet.platform.client.arenas.arenaConnectDetails
import circlet.platform.client.arenas.topByType
import circlet.platform.metrics.EventBuilder
import circlet.platform.metrics.chunks
import circlet.platform.metrics.message
import java.util.concurrent.atomic.AtomicReference

internal class ArenasCacheReconnectExistingArenasClosure5(
    private val existingArenasRequests: List<LoadArenaRequest>,
    private val connecting: List<ClientArenaImpl>,
    private val cache: ArenasCache,
    private val chunkCounter: AtomicReference<Int?>
) : (EventBuilder) -> Unit {
    override fun invoke(report: EventBuilder) {
        report.arenaConnectDetails(existingArenasRequests.size, "reconnectExistingArenas")
        report.message(
            "top: ${connecting.topByType(10).joinToString { (prefix, count) -> "$prefix($count)" }}, totalCacheSize = ${cache.arenaCache.size()}"
        )
        // chunkCounter must already hold a value when the report runs, because `!!` throws on
        // null.
        report.chunks(chunkCounter.get()!!)
    }
}
