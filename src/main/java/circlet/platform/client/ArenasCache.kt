/*
 * Keeps one ClientArenaImpl per arena id in a concurrent map, made on first use. If the config
 * allows it, an arena is dropped once it stops being in use. The cache watches the client's
 * connection status. When a lost connection comes back, it reconnects every arena still in use, in
 * chunks, and feeds each server response into its arena. parseRecord turns server JSON into
 * ResolvedRecord, and fetch uses it to load refs through RefService. Any ref the server leaves out
 * is stored as a tombstone.
 */
package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.CallContextImpl
import circlet.platform.api.Ref
import circlet.platform.api.refSelector
import circlet.platform.api.services.ArenaResponse
import circlet.platform.api.services.ArenasFailureReason
import circlet.platform.api.services.LoadArenaRequest
import circlet.platform.api.services.impl.refService
import circlet.platform.client.arenas.ArenaMetrics
import circlet.platform.client.arenas.ClientArenaImpl
import circlet.platform.client.arenas.Etag
import circlet.platform.client.arenas.EtagUnknown
import circlet.platform.client.arenas.Resolver
import circlet.platform.client.circlet.platform.client.arenas.ArenaUpdateRequest
import circlet.platform.client.circlet.platform.client.arenas.ClientArenaConfig
import circlet.platform.client.circlet.platform.client.arenas.ClientArenaSubscriptionsMetrics
import circlet.platform.client.circlet.platform.client.arenas.deserializeTombstoneRecord
import circlet.platform.client.circlet.platform.client.arenas.tombstoneRecord
import circlet.platform.metrics.Telemetry
import kotlinx.coroutines.Dispatchers
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.json.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * The client's arenas by id, and the parsing and resolving of their records.
 */
class ArenasCache(
    private val lifetime: Lifetime,
    private val client: KCircletClient,
    telemetry: Telemetry?,
    private val config: ClientArenaConfig,
) {
    /**
     * Read from the client on each access, never kept here.
     */
    val api: ApiService get() = client.api
    /**
     * Null without telemetry; then reconnect reports nothing.
     */
    val metrics: ArenaMetrics? = telemetry?.let { ArenaMetrics(it) }
    val subscriptionsMetrics: ClientArenaSubscriptionsMetrics? = metrics?.let { ClientArenaSubscriptionsMetrics(lifetime, it, this) }
    val arenaCache = Arenas()
    /**
     * Properties initialize in declaration order, so arenaCache is already set when Resolver
     * receives this.
     */
    val resolver = Resolver(this)

    private companion object {
        // For example, 250 arenas in use give three requests of 100, 100 and 50.
        const val RECONNECT_CHUNK = 100
    }

    init {
        // Set by any Disconnected status and cleared by the next other status. A reconnect starts
        // only on that transition, not on a Connected status that was never preceded by a loss.
        var lost = false
        client.connectionStatus.forEach(lifetime) { status ->
            if (status is ConnectionStatus.Disconnected) lost = true
            else if (lost) {
                lost = false
                // Runs off the status callback on IO, bound to the cache's lifetime.
                launch(lifetime, Dispatchers.IO) { reconnectExistingArenas() }
            }
        }
    }

    class Arenas {
        /**
         * Concurrent, because creation, removal and iteration can happen from different
         * coroutines.
         */
        internal val map = ConcurrentHashMap<String, ClientArenaImpl>()

        fun size(): Int = map.size
    }

    /**
     * A live view of the map; arenas added or removed meanwhile may or may not show up while it is
     * being iterated.
     */
    val all: Collection<ClientArenaImpl> get() = arenaCache.map.values

    /**
     * Only looks up; never creates an arena.
     */
    fun get(arenaId: String): ClientArenaImpl? = arenaCache.map[arenaId]

    /**
     * The arena [arenaId], made when it is not cached; with [ClientArenaConfig.cleanupDisconnectedFromCache], an arena
     * is dropped from the cache once nobody uses it.
     */
    fun getOrCreate(arenaId: String): ClientArenaImpl = arenaCache.map.computeIfAbsent(arenaId) {
        // computeIfAbsent builds at most one arena per id. remove(key, value) drops only this
        // instance, so a newer arena under the same id stays. The cleanup flag is read at each
        // change, not at creation.
        ClientArenaImpl(lifetime, arenaId, client.registry.arenasRegistry.arena(arenaId), this).also { arena ->
            arena.inUse.changes.forEach(lifetime) { inUse ->
                if (!inUse && config.cleanupDisconnectedFromCache.value) arenaCache.map.remove(arenaId, arena)
            }
        }
    }

    /**
     * After the connection was lost, brings the arenas in use up to date, [RECONNECT_CHUNK] arenas a request.
     */
    private suspend fun reconnectExistingArenas() {
        // Arenas not in use are left alone and are not reconnected.
        val connecting = all.filter { it.inUse.value }
        if (connecting.isEmpty()) return
        // An unknown etag is sent as null; the loaded-fully flag goes along as it is now.
        val existingArenasRequests = connecting.map { LoadArenaRequest(it.arenaId, it.etag.takeUnless { etag -> etag == EtagUnknown }, it.loadedFully.value) }
        val chunkCounter = AtomicReference<Int?>(null)
        val chunks = existingArenasRequests.chunked(RECONNECT_CHUNK)
        chunks.forEach { chunk ->
            for (response in api.refService().connectArenas(chunk)) {
                // Responses for arenas no longer in the cache are skipped.
                val arena = get(response.arenaId) ?: continue
                when (response) {
                    is ArenaResponse.Update -> arena.handleArenaUpdate(response, ArenaUpdateRequest.Connect)
                    is ArenaResponse.Failure -> arena.connectedStatus.value = ClientArenaImpl.ConnectedStatus.FailedToConnect
                }
            }
        }
        // Set only after every chunk has been sent.
        chunkCounter.set(chunks.size)
        metrics?.report(ArenasCacheReconnectExistingArenasClosure5(existingArenasRequests, connecting, this, chunkCounter))
    }

    /**
     * A record of an arena as the server sent it (or a tombstone written for one).
     */
    suspend fun parseRecord(json: JsonObject, etag: Etag): ResolvedRecord {
        // A fresh context per record, so context.refs holds only the refs met in this record.
        val context = CallContextImpl(client.registry, client.arena)
        // Tombstone JSON is returned as is and never goes through normal deserialization.
        deserializeTombstoneRecord<ARecord>(json, etag, context)?.let { return it }
        val record = client.registry.deserialize<ARecord>(json, context)
        return ResolvedRecord(record, json, etag, context.refs)
    }

    /**
     * Fetches the records of [refs] from the server into their arenas; a ref the server does not return gets a
     * tombstone.
     */
    internal suspend fun fetch(refs: Collection<Ref<*>>) {
        // No call is made for an empty set of refs.
        if (refs.isEmpty()) return
        // Selectors are deduped, so two refs to the same record cost one entry.
        val responses = api.refService().resolveRecords(refs.map { it.selector() }.distinct())
        val found = HashSet<String>()
        for (response in responses) {
            val records = response.records.map { parseRecord(it, response.etag) }
            // Keys are built with refSelector from the arena id and record id, to match the
            // ref.selector() values checked below.
            records.forEach { found.add(refSelector(response.arenaId, it.record.id)) }
            getOrCreate(response.arenaId).putServerRecords(records.map { it.record.id to it }, response.etag, false)
        }
        // Refs whose selector came back in no response are grouped per arena, so each arena gets
        // one put of tombstones.
        refs.filter { it.selector() !in found }.groupBy { it.arenaId }.forEach { (arenaId, missing) ->
            val tombstones = missing.map { it.id to tombstoneRecord(client, this, it, ArenasFailureReason.NotFound()) }
            // getOrCreate runs before its argument, so get normally finds that arena and the
            // tombstones carry its current etag.
            getOrCreate(arenaId).putServerRecords(tombstones, get(arenaId)?.etag ?: "", false)
        }
    }
}
