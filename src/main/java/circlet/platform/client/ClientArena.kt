/*
 * Contract for a client-side store of one arena's records. It exposes readiness and connection
 * state as properties, streams single and batched record updates, answers lookups by ref, and
 * applies optimistic local updates.
 */
package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.OptionalRecord
import circlet.platform.api.Ref
import circlet.platform.client.arenas.Etag
import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.map

interface ClientArena {
    val arenaId: String
    val arenaSchema: Arena<*>?
    val etag : Etag
    val ready: Property<Boolean>
    val connected: Property<Boolean>

    // Set to true when first loading completed.
    val loadedFully: Property<Boolean>

    suspend fun ensureFullyLoaded()
    val updates: Source<ARecord>
    val batchUpdates: Source<BatchArenaUpdate>
    val batchedUpdatedRecords: Source<Iterable<ARecord>>
        get() = batchUpdates.map(ClientArenaDefaultImplsClosure)

    fun <T : ARecord> allRecords(): Sequence<T>
    fun <T : ARecord> allRecordsList(): List<T>
    fun <T : ARecord> lookupRef(ref: Ref<T>, acceptUnresolved: Boolean = false): T?
    fun <T : ARecord> lookupOptionalRef(ref: Ref<T>): OptionalRecord<T>

    /**
     * Wraps the single record in a one-element list and delegates to the Iterable overload.
     */
    fun applyOptimisticUpdate(record: ARecord) {
        applyOptimisticUpdate(listOf(record))
    }

    fun applyOptimisticUpdate(records: Iterable<ARecord>)
    fun unsafeApplyOptimisticUpdate(records: Iterable<ARecord>)
}
