/*
 * Keeps the client's copy of one arena. connect() asks the server's ref service for it, and
 * handleArenaUpdate stores the parsed records, resolves what they refer to, marks the arena ready
 * and notifies subscribers. Records live in ClientArenaRecordsCache under lock; each has a server
 * copy and may have an optimistic copy that is read first. connectedStatus feeds the connected
 * property and the waiting in ensureFullyLoaded. Optimistic updates go straight into the cache and
 * reach subscribers as OPTIMISTIC.
 */
package circlet.platform.client.arenas

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.ArenaFullLoadMode
import circlet.platform.api.Mark
import circlet.platform.api.OptionalRecord
import circlet.platform.api.Ref
import circlet.platform.api.nowMs
import circlet.platform.api.services.ArenaResponse
import circlet.platform.api.services.LoadArenaRequest
import circlet.platform.api.services.impl.refService
import circlet.platform.client.ArenaDebugInfo
import circlet.platform.client.ArenasCache
import circlet.platform.client.BatchArenaUpdate
import circlet.platform.client.ClientArena
import circlet.platform.client.RefTasksResult
import circlet.platform.client.UpdateKind
import circlet.platform.client.circlet.platform.client.arenas.ArenaUpdateRequest
import circlet.platform.client.circlet.platform.client.arenas.ClientArenaSubscriptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import runtime.async.AtomicBoolean
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.map
import runtime.reactive.mutableProperty

/**
 * The client's copy of the arena [arenaId]: connecting loads its records from the server (all of them when the
 * arena allows a full load, or when [ensureFullyLoaded] asks), and the records met later are added as they resolve.
 */
class ClientArenaImpl(
    private val lifetime: Lifetime,
    override val arenaId: String,
    override val arenaSchema: Arena<*>?,
    private val cache: ArenasCache,
) : ClientArena {
    /**
     * FailedToConnect is set by a Failure response or by an exception during connect().
     */
    enum class ConnectedStatus { Disconnected, Connecting, Connected, FailedToConnect }

    /**
     * Guards records and their etag and full-load fields. Properties are set and subscribers are
     * fired outside it.
     */
    private val lock = Any()
    private val records = ClientArenaRecordsCache(arenaId, null)
    /**
     * Starts true when the schema's fullLoadMode is anything but DISALLOWED, and false without a
     * schema. It is volatile because ensureFullyLoaded sets it and connect's IO coroutine reads
     * it.
     */
    @Volatile
    private var fullLoadRequested = arenaSchema?.fullLoadMode?.let { it != ArenaFullLoadMode.DISALLOWED } ?: false

    val connectedStatus: MutableProperty<ConnectedStatus> = mutableProperty(ConnectedStatus.Disconnected)
    val subscriptions = ClientArenaSubscriptions(cache.subscriptionsMetrics)
    /**
     * True while the arena has at least one subscription.
     */
    val inUse: Property<Boolean> = subscriptions.isEmpty.map { !it }

    override val etag: Etag get() = synchronized(lock) { records.etag }
    override val ready: MutableProperty<Boolean> = mutableProperty(false)
    override val connected: Property<Boolean> = connectedStatus.map(ClientArenaImplConnectedClosure)
    override val loadedFully: MutableProperty<Boolean> = mutableProperty(false)
    override val updates: Source<ARecord> get() = subscriptions.updates
    override val batchUpdates: Source<BatchArenaUpdate> get() = subscriptions.batchUpdates

    /**
     * Loads the arena from the server in the background (from the etag it has, if any).
     */
    fun connect() {
        // Set before the launch, so code that checks the status right after connect() already sees
        // Connecting.
        connectedStatus.value = ConnectedStatus.Connecting
        launch(lifetime, Dispatchers.IO) {
            try {
                // Without a known etag, null is sent; otherwise the etag held is sent with the
                // request.
                val etag = this@ClientArenaImpl.etag.takeUnless { it == EtagUnknown }
                val responses = cache.api.refService().connectArenas(listOf(LoadArenaRequest(arenaId, etag, fullLoadRequested)))
                // Only responses for this arena are handled. A Failure leaves FailedToConnect, and
                // the check below keeps it.
                for (response in responses.filter { it.arenaId == arenaId }) {
                    when (response) {
                        is ArenaResponse.Update -> handleArenaUpdate(response, ArenaUpdateRequest.Connect)
                        is ArenaResponse.Failure -> connectedStatus.value = ConnectedStatus.FailedToConnect
                    }
                }
                // Becomes Connected only if nothing moved the status off Connecting; a reply with
                // no entry for this arena also ends Connected.
                if (connectedStatus.value == ConnectedStatus.Connecting) connectedStatus.value = ConnectedStatus.Connected
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that ending the lifetime does not set
                // FailedToConnect.
                throw e
            } catch (e: Exception) {
                log.warn("Cannot connect arena $arenaId: ${e.message}")
                connectedStatus.value = ConnectedStatus.FailedToConnect
            }
        }
    }

    internal suspend fun handleArenaUpdate(response: ArenaResponse.Update, request: ArenaUpdateRequest) {
        // Timestamp taken before parsing, handed to the metrics report below.
        val parseMark = Mark(arenaId, nowMs)
        val parsed = RefTasksResult(response.records.map { cache.parseRecord(it, response.etag) })
        // ready only once the records these refer to are in the cache too, so that whoever waits for it can resolve them
        putServerRecords(parsed.records.map { it.record.id to it }, response.etag, response.full, markReady = false)
        // coroutineScope waits for all child work of the ref resolution to finish before markReady
        // runs.
        coroutineScope { ClientArenaImplHandleArenaUpdateLambdaInlinedWithResolveStatsClosure14x1(cache.resolver, parsed)(this) }
        markReady(response.full)
        // Steps run in this order: ready, metrics, subscribers, then the too-many-updates handling
        // for this request kind.
        cache.metrics?.report(ClientArenaImplHandleArenaUpdateClosure3x3(this, response, request, parsed, parseMark))
        subscriptions.fire(parsed.records.map { it.record }, UpdateKind.CHANGES_ON_SERVER)
        ClientArenaImplHandleTooManyUpdatesClosure3x1(request, this)()
    }

    /**
     * Keeps records that came from the server (e.g. resolved one by one) and tells the subscribers.
     */
    fun putServerRecords(resolved: List<Pair<String, circlet.platform.client.ResolvedRecord>>, etag: Etag, full: Boolean, markReady: Boolean = true) {
        synchronized(lock) {
            // Only the server copy is replaced. An existing optimistic copy for the id is kept,
            // and value() still returns it first.
            resolved.forEach { (id, record) -> records.records[id] = Record(records.records[id]?.optimistic, record) }
            // An unknown etag never overwrites a known one.
            if (etag != EtagUnknown) records.etag = etag
            if (full) {
                records.loadedFully = true
                records.etagFullyLoaded = etag
            }
        }
        // handleArenaUpdate passes false and calls markReady itself after the references are
        // resolved.
        if (markReady) markReady(full)
    }

    private fun markReady(full: Boolean) {
        // ready and loadedFully are only ever set to true here; this class never sets them back.
        ready.value = true
        if (full) loadedFully.value = true
    }

    override suspend fun ensureFullyLoaded() {
        if (loadedFully.value) return
        // Set before any connect, so the request that connect() sends asks for the full arena.
        fullLoadRequested = true
        var ownConnect = false
        // After waiting on someone else's connect that did not load fully, the loop runs again and
        // now starts its own. Once its own connect has finished, the loop stops even if the arena
        // is still not fully loaded, for example after a failure.
        while (!ownConnect && !loadedFully.value) {
            val lt = lifetime.nested()
            try {
                // The wait ends when the listener on connectedStatus changes resumes cont.
                suspendCancellableCoroutine { cont ->
                    connectedStatus.changes.forEach(lt, ClientArenaImplEnsureFullyLoadedClosure2x1x1(cont, AtomicBoolean(false), this))
                    // a connect under way (lookupArena's) is waited for: a second one beside it ends with it, and both resume
                    // the wait; as it may have asked for part of the arena only, one of this call's own follows it
                    if (connectedStatus.value != ConnectedStatus.Connecting) {
                        ownConnect = true
                        connect()
                    }
                }
            } finally {
                // Ending lt removes that round's listener from connectedStatus.
                lt.terminate()
            }
        }
    }

    override fun <T : ARecord> allRecords(): Sequence<T> = allRecordsList<T>().asSequence()

    override fun <T : ARecord> allRecordsList(): List<T> = synchronized(lock) { records.allRecordsList() }

    override fun <T : ARecord> lookupRef(ref: Ref<T>, acceptUnresolved: Boolean): T? =
        synchronized(lock) { records.lookupRef(ref.id, acceptUnresolved) }

    override fun <T : ARecord> lookupOptionalRef(ref: Ref<T>): OptionalRecord<T> =
        synchronized(lock) { records.lookupOptionalRef(ref.id) }

    override fun applyOptimisticUpdate(records: Iterable<ARecord>) {
        // Every record is checked before any is applied, so a batch with a record from another
        // arena applies nothing.
        records.forEach { require(it.arenaId == arenaId) { "Record ${it.id} of arena ${it.arenaId} is not a record of arena $arenaId" } }
        unsafeApplyOptimisticUpdate(records)
    }

    override fun unsafeApplyOptimisticUpdate(records: Iterable<ARecord>) {
        // Each record becomes the optimistic copy for its id while the lock is held; subscribers
        // are fired after it is released.
        synchronized(lock) { records.forEach { this.records.putOptimisticRecord(OptimisticRecord(it)) } }
        subscriptions.fire(records, UpdateKind.OPTIMISTIC)
    }

    fun snapshot(): ArenaDebugInfo = synchronized(lock) {
        // Read under lock so the size, loadedFully and etag come from the same moment.
        ArenaDebugInfo(arenaId, records.size, subscriptions.count, connected.value, records.loadedFully, records.etag)
    }
}
