package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.services.ArenasFailureReason
import circlet.platform.client.arenas.Etag
import runtime.json.JsonObject

/**
 * A record as the server sent it: the parsed [record], its [json], the arena's [etag] then, the refs met while
 * parsing it ([refs], null when unknown), and whether it is a [tombstone] for a record that could not be had.
 */
data class ResolvedRecord(
    val record: ARecord,
    val json: JsonObject,
    val etag: Etag,
    val refs: Collection<Ref<*>>?,
    val tombstone: Boolean = false,
    val failureReason: ArenasFailureReason? = null,
)

/**
 * Where an update of an arena's records comes from.
 */
enum class UpdateKind { CHANGES_ON_SERVER, OPTIMISTIC, LOADED }

/**
 * The records updated together in an arena.
 */
data class BatchArenaUpdate(val records: Iterable<ARecord>, val kind: UpdateKind)

/**
 * The records parsed from an arena update and all the refs they hold.
 */
class RefTasksResult(val records: List<ResolvedRecord>) {
    /**
     * The LinkedHashSet keeps first-seen order and drops duplicate refs, and a record with null
     * refs adds none.
     */
    val refs: Set<Ref<*>> get() = records.flatMapTo(LinkedHashSet()) { it.refs.orEmpty() }
    val size: Int get() = records.size
}

/**
 * What the dev tools show of a cached arena.
 */
data class ArenaDebugInfo(
    val arenaId: String,
    val size: Int,
    val subscriptions: Int,
    val connected: Boolean,
    val loadedFully: Boolean,
    val etag: Etag,
)

/**
 * Keeps the records of an arena between runs.
 */
interface ArenaPersistence {
    suspend fun isUpToDate(etag: Etag, etagFullyLoaded: Etag): Boolean
    suspend fun persist(records: Collection<ResolvedRecord>, etag: Etag, etagFullyLoaded: Etag, checksum: Int)
}

class ArenaConnectionFailedException : Exception("The arena could not be connected")

/**
 * Gives an update's records exactly as they are.
 */
internal object ClientArenaDefaultImplsClosure : (BatchArenaUpdate) -> Iterable<ARecord> {
    override fun invoke(update: BatchArenaUpdate): Iterable<ARecord> = update.records
}
