package circlet.platform.client.arenas

import circlet.platform.api.ARecord
import circlet.platform.api.OptionalRecord
import circlet.platform.client.ResolvedRecord
import circlet.platform.metrics.EventBuilder
import circlet.platform.metrics.Telemetry
import circlet.platform.metrics.action
import circlet.platform.metrics.size

/**
 * The version of an arena's content that the server gave; [EtagUnknown] before any.
 */
typealias Etag = String

/**
 * This etag is never sent to the server and never overwrites a known one.
 */
const val EtagUnknown: Etag = ""

/**
 * A record changed on the client and not yet confirmed by the server.
 */
data class OptimisticRecord(val record: ARecord)

/**
 * A cached record: the server's copy and, over it, an optimistic one.
 */
data class Record(val optimistic: OptimisticRecord?, val server: ResolvedRecord?) {
    /**
     * The optimistic copy wins even over a server tombstone. A tombstoned server copy shows only
     * when acceptUnresolved is true.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ARecord> value(acceptUnresolved: Boolean = false): T? =
        (optimistic?.record ?: server?.takeIf { acceptUnresolved || !it.tombstone }?.record) as T?

    @Suppress("UNCHECKED_CAST")
    fun <T : ARecord> optValue(arenaId: String, id: String): OptionalRecord<T> {
        // Tombstones do not count as present here; they give Failed with the server's record and
        // failure reason.
        val record = value<T>()
        return when {
            record != null -> OptionalRecord.Present(record)
            else -> OptionalRecord.Failed(arenaId, id, server?.record as T?, server?.failureReason)
        }
    }
}

/**
 * Telemetry of the arena cache.
 */
class ArenaMetrics(private val telemetry: Telemetry) {
    /**
     * Every event goes under the name "arenas".
     */
    fun report(build: EventBuilder.() -> Unit) = telemetry.report("arenas", build)
}

fun EventBuilder.arenaConnectDetails(arenasCount: Int, action: String) {
    action(action)
    size(arenasCount)
}

/**
 * The [n] arena types (prefixes) with the most arenas among these, with their counts.
 */
fun List<ClientArenaImpl>.topByType(n: Int): List<Pair<String, Int>> =
    groupingBy { it.arenaSchema?.prefix ?: it.arenaId }.eachCount().entries
        .sortedByDescending { it.value }.take(n).map { it.key to it.value }
