/*
 * Keeps client-side modifications in three reactive stages (pending, in transit and failed) and
 * sends them to the server one batch at a time from a single background loop. Callers add
 * modifications, which may merge into the last pending one, and trySend starts the loop. The loop
 * moves the whole pending list into transit, calls send, and clears it on success. An XHRException
 * keeps the batch in transit and retries it after a doubling delay, while any other error moves it
 * to failed. Every state change passes through one lock and, with persistence, schedules an
 * asynchronous save that skips snapshots older than one already written.
 */
package circlet.platform.client.modifications

import circlet.platform.client.HttpApiService
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.jsonNodeOf
import runtime.json.jsonTreeParser
import runtime.net.XHRException
import runtime.persistence.Persistence
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.mutableProperty

internal val log: KLogger = KLoggers.logger { "ModificationQueue" }
/**
 * Single storage key under which the whole queue is written as one JSON array.
 */
private const val PERSISTED_QUEUE_PREFIX = "queue"

/**
 * Default merge that keeps both modifications, so each added one is appended as its own pending
 * entry.
 */
internal fun <T> doNotMerge(old: T, new: T): ModificationChangeResult.Unchanged<T> = ModificationChangeResult.Unchanged()

val ModificationReadiness.failed get() = this == ModificationReadiness.Failed

val ModificationReadiness.ready get() = this == ModificationReadiness.Ready

/**
 * Modifications made on the client, sent to the server in order by [send], a batch at a time. A new modification is
 * merged into the last pending one by [merge]. A batch that cannot reach the server is sent again after a delay
 * that grows from [initialBackoff] to [maxBackoff] ms; one the server refuses is kept as failed until removed.
 * With [persistence], the queue is restored from it and saved to it on each change.
 */
class ModificationQueue<T> private constructor(
    private val lifetime: Lifetime,
    private val merge: (T, T) -> ModificationChangeResult<out T>,
    private val persistence: ModificationQueuePersistence<T>?,
    private val initialBackoff: Long,
    private val maxBackoff: Long,
    private val send: suspend (List<T>) -> Unit,
) {
    /**
     * Guards every read-modify-write of state together with the sending flag, so checks and
     * updates cannot interleave.
     */
    private val lock = Any()
    private val state = mutableProperty(ModificationQueueState<T>())
    /**
     * True while a send loop runs, which keeps it to at most one loop per queue.
     */
    private var sending = false
    private val saveMutex = Mutex()
    /**
     * saveVersion numbers scheduled saves and savedVersion is the last one written, so a stale
     * save is skipped: if saves 3 and 4 are launched and 4 takes the mutex first, 3 then sees 3 >
     * 4 is false and does not overwrite it.
     */
    private var saveVersion = 0L
    private var savedVersion = 0L

    /**
     * In-transit entries come first, then pending, then failed.
     */
    val modifications: Property<List<T>> = derived(lifetime) { state.live.let { it.inTransit + it.pending + it.failed } }
    val failedModifications: Property<List<T>> = derived(lifetime) { state.live.failed }
    /**
     * Failed entries alone do not count as processing.
     */
    val isProcessing: Property<Boolean> = derived(lifetime) { state.live.let { it.inTransit.isNotEmpty() || it.pending.isNotEmpty() } }

    /**
     * If a loop is already running, it picks up the new entry in a later batch.
     */
    fun add(modification: T) {
        addPending(modification)
        trySend()
    }

    /**
     * Queues [modification] without sending it yet.
     */
    fun addPending(modification: T) {
        // Only the last pending entry is merged, never in-transit ones. With pending [a, b] and
        // new c, Changed(d) gives [a, d], Unchanged gives [a, b, c] and Removed gives [a],
        // dropping both b and c.
        update { s ->
            val last = s.pending.lastOrNull() ?: return@update s.copy(pending = listOf(modification))
            when (val merged = merge(last, modification)) {
                is ModificationChangeResult.Changed -> s.copy(pending = s.pending.dropLast(1) + merged.value)
                is ModificationChangeResult.Unchanged -> s.copy(pending = s.pending + modification)
                is ModificationChangeResult.Removed -> s.copy(pending = s.pending.dropLast(1))
            }
        }
    }

    /**
     * Passes each modification that is not sent yet (pending or failed) through [change]: it is replaced by a
     * changed one, dropped when removed, kept when unchanged.
     */
    fun changeAll(change: (T) -> ModificationChangeResult<out T>) {
        // Changed values replace entries in place, so order is kept.
        fun List<T>.changed(): List<T> = mapNotNull { m ->
            when (val result = change(m)) {
                is ModificationChangeResult.Changed -> result.value
                is ModificationChangeResult.Unchanged -> m
                is ModificationChangeResult.Removed -> null
            }
        }
        // In-transit entries are left alone because send already holds them.
        update { it.copy(pending = it.pending.changed(), failed = it.failed.changed()) }
    }

    fun removeFailed(modifications: Collection<T>) {
        // Removal is by equality, so every failed entry equal to a given one goes, duplicates
        // included.
        update { it.copy(failed = it.failed - modifications.toSet()) }
    }

    /**
     * Starts sending the pending modifications, unless they are being sent already.
     */
    fun trySend() {
        // Checking and setting the flag under one lock stops two callers from both starting loops.
        synchronized(lock) {
            if (sending || state.value.pending.isEmpty()) return
            sending = true
        }
        // The loop runs on the IO dispatcher and stops when the lifetime ends.
        launch(lifetime, Dispatchers.IO) {
            var backoff = initialBackoff
            try {
                while (true) {
                    // After a network failure the same in-transit batch is resent unchanged;
                    // otherwise all pending entries become the new batch, and entries added during
                    // a send wait for the next one.
                    val batch = synchronized(lock) {
                        val s = state.value
                        // The flag is cleared under the same lock that trySend checks, so an add
                        // racing with the exit is either seen here or starts a new loop.
                        if (s.inTransit.isEmpty() && s.pending.isEmpty()) { sending = false; return@launch }
                        if (s.inTransit.isEmpty()) setState(s.copy(pending = emptyList(), inTransit = s.pending))
                        state.value.inTransit
                    }
                    try {
                        send(batch)
                        // Only the batch is cleared; entries queued meanwhile stay pending.
                        update { it.copy(inTransit = emptyList()) }
                        backoff = initialBackoff
                    } catch (e: XHRException) {
                        log.info { "Cannot send ${batch.size} modifications, trying again in $backoff ms: ${e.message}" }
                        // With the defaults the waits are 1000, 2000, 4000, 8000 and 16000 ms,
                        // then 30000 ms each time, because 32000 is capped.
                        delay(backoff)
                        backoff = (backoff * 2).coerceAtMost(maxBackoff)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        log.warn("The server refused ${batch.size} modifications: ${e.message}")
                        // Failed entries are never taken again by this loop; they stay until
                        // removeFailed or changeAll drops them.
                        update { it.copy(inTransit = emptyList(), failed = it.failed + batch) }
                    }
                }
            } finally {
                // Also runs on cancellation, so a later trySend can start a new loop.
                synchronized(lock) { sending = false }
            }
        }
    }

    /**
     * change runs under the lock on the current state and its result replaces it.
     */
    private fun update(change: (ModificationQueueState<T>) -> ModificationQueueState<T>) {
        synchronized(lock) { setState(change(state.value)) }
    }

    private fun setState(new: ModificationQueueState<T>) {
        state.value = new
        val persistence = persistence ?: return
        // In-transit entries are saved as not failed, so after a restore they are pending and get
        // sent again.
        val entries = (new.inTransit + new.pending).map { PersistedModification(it, false) } + new.failed.map { PersistedModification(it, true) }
        // The version is taken under the caller's lock, so numbers follow the order of states.
        val version = ++saveVersion
        launch(lifetime, Dispatchers.IO) {
            saveMutex.withLock {
                // A snapshot older than the one already written is dropped.
                if (version > savedVersion) {
                    persistence.save(entries)
                    savedVersion = version
                }
            }
        }
    }

    companion object {
        /**
         * A queue restored from [persistence] (if any); sending starts with [trySend].
         */
        suspend fun <T> createWithTimeout(
            lifetime: Lifetime,
            merge: (T, T) -> ModificationChangeResult<out T> = ::doNotMerge,
            persistence: ModificationQueuePersistence<T>?,
            initialBackoff: Long = 1000,
            maxBackoff: Long = 30_000,
            initializer: suspend (List<T>) -> Unit,
        ): ModificationQueue<T> {
            // initializer is the function each batch is sent with.
            val queue = ModificationQueue(lifetime, merge, persistence, initialBackoff, maxBackoff, initializer)
            // Without persistence, or with nothing stored, the queue starts empty.
            val restored = persistence?.load().orEmpty()
            // Set directly rather than through setState, so restoring does not write the same data
            // back or start sending.
            queue.state.value = ModificationQueueState(
                pending = restored.filterNot { it.failed }.map { it.entry },
                failed = restored.filter { it.failed }.map { it.entry },
            )
            return queue
        }

        /**
         * Keeps a queue's modifications in [persistence] as JSON, written by [serialize] and read by [deserialize].
         */
        fun <T> createPersistence(
            persistence: Persistence,
            serialize: (T) -> JsonElement,
            deserialize: suspend (JsonElement) -> T,
        ): ModificationQueuePersistence<T> = object : ModificationQueuePersistence<T> {
            override suspend fun load(): List<PersistedModification<T>> {
                // Nothing stored under the key gives an empty list.
                val text = persistence.get(PERSISTED_QUEUE_PREFIX) ?: return emptyList()
                // Each item needs an "entry"; a missing "failed" field reads as false.
                return jsonTreeParser.readTree(text).map { item ->
                    PersistedModification(deserialize(HttpApiService.elementOf(item.path("entry"))), item.path("failed").asBoolean())
                }
            }

            // Each save replaces the whole stored array.
            override suspend fun save(entries: List<PersistedModification<T>>) {
                val array = jsonTreeParser.createArrayNode()
                entries.forEach { e ->
                    array.addObject().put("failed", e.failed).set<JsonNode>("entry", jsonNodeOf(serialize(e.entry)))
                }
                persistence.put(PERSISTED_QUEUE_PREFIX, jsonTreeParser.writeValueAsString(array))
            }
        }
    }
}
