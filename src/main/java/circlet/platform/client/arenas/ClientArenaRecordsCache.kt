/*
 * In-memory cache of one arena's records, keyed by id. Each entry pairs an optional optimistic
 * value with the server value. Etag fields track how current the cache is. Readers look entries up
 * by id or enumerate them through Record.value. Optimistic writes keep any server value already
 * stored under that id. persistUpdates sends resolved records, both etags and an entry-count
 * checksum to the optional persistence.
 */
package circlet.platform.client.arenas

import circlet.platform.api.ARecord
import circlet.platform.api.OptionalRecord
import circlet.platform.api.isTemporary
import circlet.platform.client.ArenaPersistence
import circlet.platform.client.ResolvedRecord
import circlet.platform.client.circlet.platform.client.arenas.ClientFailureReason

class ClientArenaRecordsCache(
    val arenaId: String,
    val persistence: ArenaPersistence?
) {

    //region actuals

    val records: MutableMap<String, Record> = LinkedHashMap()
    var etag: Etag = EtagUnknown
    var etagFullyLoaded: Etag = EtagUnknown
    var hasAllUpdatesFromEtag: Etag? = null
    var loadedFully: Boolean = false

    //endregion

    @Suppress("UNCHECKED_CAST")
    val size: Int get() = records.values.mapNotNull { it.value<ARecord>() }.count { !it.archived }
    /**
     * This counts every entry, including archived and valueless ones, so it can differ from size.
     */
    private val checksum: Int get() = records.size
    val recordIds: Set<String> get() = records.keys

    @Suppress("UNCHECKED_CAST")
    fun <T : ARecord> allRecords(): Sequence<T> = records.values.mapNotNull { it.value<T>() }.asSequence()

    @Suppress("UNCHECKED_CAST")
    fun <T : ARecord> allRecordsList(): List<T> = records.values.mapNotNull { it.value<T>() }

    fun <T : ARecord> lookupRef(id: String, acceptUnresolved: Boolean): T? {
        // Returns null for an absent id; otherwise acceptUnresolved is forwarded to Record.value.
        return records[id]?.value(acceptUnresolved)
    }

    fun <T : ARecord> lookupOptionalRef(id: String): OptionalRecord<T> {
        // An id missing from the cache yields a Failed result with RefNotFoundInCache rather than
        // null.
        return records[id]?.optValue(arenaId, id) ?: OptionalRecord.Failed(arenaId, id, null, ClientFailureReason.RefNotFoundInCache(arenaId, id))
    }

    fun putOptimisticRecord(optimistic: OptimisticRecord) {
        // check if tmp id was potentially assigned
        if (!optimistic.record.isTemporary()) {
            // Once the record carries a permanent id, the entry under its temporary id is removed
            // so the record is not cached twice.
            optimistic.record.temporaryId?.let {
                records.remove(it)
            }
        }
        val key = optimistic.record.id
        val oldRecord = records[key]
        // The existing server value is carried over, so an optimistic edit never discards the
        // server copy.
        records[key] = Record(optimistic, oldRecord?.server)
    }

    fun hasOptimisticUpdates() = records.values.any { it.optimistic != null }

    /**
     * This is true both for unknown ids and for entries holding only an optimistic value.
     */
    fun needResolve(id: String) = records[id]?.server == null

    suspend fun persistUpdates(actual: Collection<ResolvedRecord>) {
        if (persistence == null) return
        // An empty batch is skipped when persistence reports these etags already stored, while a
        // non-empty batch is always persisted.
        if (actual.isEmpty() && persistence.isUpToDate(etag, etagFullyLoaded)) {
            return
        }
        persistence.persist(actual, etag, etagFullyLoaded, checksum)
    }

    override fun toString(): String {
        return """
            etag = ${etag}, size = ${size},
            etagFL = ${etagFullyLoaded},
            hasAllUpdatesFromEtag = ${hasAllUpdatesFromEtag},
        """.trimIndent()
    }
}
