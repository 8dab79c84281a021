/*
 * Stores elements in two persisted sorted lists that share one substorage. One list follows the
 * table's comparator for range reads, and the other is ordered by id and then that comparator so
 * an element can be found by id. Every write goes through update, which snapshots both lists'
 * block metadata and runs the caller's edits on a PersistedTableUpdater. It then writes blocks,
 * metadata and deletions for both lists in fixed phases, with optional extension hooks between
 * them. Reads and writes are retried when a BlockNotFoundException is thrown, reloading both lists
 * each time, and stats counts inserts, removes, read requests and retries.
 */
package circlet.persistence

import libraries.coroutines.extra.delay
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonElement
import runtime.persistence.Persistence

private const val LIST_PREFIX = "i0"
private const val INVERSE_LIST_PREFIX = "i1"

class PersistedTable<T>(
    persistence: Persistence,
    private val maxBlockSize: Int,
    comparator: Comparator<T>,
    serialize: JsonArrayBuilderContext.(T) -> Unit,
    deserialize: (Iterator<JsonElement>) -> T,
    internal val idFunction: (T) -> String,
    name: String = ""
) {
    /**
     * Both lists live under this one substorage and differ only by prefix; the table name is part
     * of the substorage key.
     */
    val tablePersistence = persistence.substorage("id_$name")
    private val list = PersistedSortedList(
        comparator,
        SortedListPersistence(tablePersistence, "i0", comparator, serialize, deserialize)
    )
    // ordered by id first, then by the table comparator
    private val inverseList = (compareBy<T> { idFunction(it) } then comparator).let { inverseComparator ->
        PersistedSortedList(
            inverseComparator,
            SortedListPersistence(tablePersistence, "i1", inverseComparator, serialize, deserialize)
        )
    }
    /**
     * Reuses both list persistences' stats objects, so their counters show up in this table's
     * stats.
     */
    val stats = PersistedTableStats(listPersistenceStats = list.persistenceStats, inverseListPersistenceStats = inverseList.persistenceStats)

    private val log: KLogger = KLoggers.logger("BlockPersistenceIndex/$name")

    /**
     * Returns fn's value from the first attempt that throws no BlockNotFoundException, or null
     * once all attempts fail; other exceptions propagate at once. A null from fn looks the same as
     * giving up, so callers should return non-null on success.
     */
    private suspend fun <R : Any?> retry(attempt: Int = 3, fn: suspend () -> R?): R? {
        repeat(attempt) {
            try {
                return fn()
            } catch (e: BlockNotFoundException) {
                list.listPersistence.reload()
                inverseList.listPersistence.reload()
                // Both lists are reloaded, not just the failing one, so the next attempt reads
                // fresh metadata for each; 1000 / 60 is 16 ms by integer division.
                delay(1000 / 60) // next frame at earliest
            }
            // Reached only after a caught failure, since success returns from inside the loop.
            stats.retries++
        }
        return null
    }

    /**
     * Each retry reruns the whole sequence, the caller's updater block included, from freshly read
     * metadata, so that block must give the same result when run more than once.
     */
    internal suspend fun update(extension: PersistedTableExtension? = null, updater: suspend PersistedTableUpdater.() -> Unit) {
        retry {
            val listBlocks = list.listPersistence.blockMeta()
            val inverseListBlocks = inverseList.listPersistence.blockMeta()
            val u = PersistedTableUpdater(listBlocks, inverseListBlocks)
            u.updater()
            // update blocks
            u.listUpdater.updateBlocks()
            u.inverseListUpdater.updateBlocks()
            // prepare runs after both lists' blocks are written but before their metadata; commit
            // follows the metadata update, and cleanup follows deletion of unused blocks.
            extension?.prepare()
            u.listUpdater.updateBlockMeta()
            u.inverseListUpdater.updateBlockMeta()
            extension?.commit()
            u.listUpdater.deleteUnusedBlocks()
            u.inverseListUpdater.deleteUnusedBlocks()
            extension?.cleanup()
            // Returning the non-null updater means retry's null can only signal that every attempt
            // failed.
            u
        } ?: error("Update gave up after repeated missing blocks")
    }

    /**
     * All elements go into a single update, so each list's blocks and metadata are written once
     * for the whole batch.
     */
    suspend fun insert(elements: List<T>, extension: PersistedTableExtension? = null) {
        update(extension) {
            elements.forEach {
                insert(it)
            }
        }
    }

    /**
     * Ids with no stored element are skipped; see PersistedTableUpdater.remove.
     */
    suspend fun remove(ids: List<String>, extension: PersistedTableExtension? = null) {
        update(extension) {
            ids.forEach {
                remove(it)
            }
        }
    }

    suspend fun min(): T? = list.min()

    suspend fun max(): T? = list.max()

    /**
     * Counts the request, then runs read under retry; if every attempt hits a missing block the
     * caller gets an empty list rather than an error.
     */
    private suspend fun readRequest(read: suspend () -> List<T>): List<T> {
        stats.readRequests++
        val result = retry(fn = { read() })
        return result ?: emptyList()
    }

    /**
     * Finds the inverse-list block where id belongs, reads it and scans its rows for an exact id
     * match; null when no block or row matches.
     */
    suspend fun get(id: String): T? {
        val result = readRequest {
            val blockId = blockById(id) ?: return@readRequest emptyList()
            inverseList.readBlock(blockId).rows?.find { idFunction(it) == id }?.let { listOf(it) } ?: emptyList()
        }
        return result.firstOrNull()
    }

    suspend fun greaterThan(key: T, batchSize: Int): List<T> = readRequest {
        list.greaterThan(key, batchSize)
    }

    /**
     * A null key makes lessThan start from the last block, so this yields the batchSize largest
     * rows in ascending order.
     */
    suspend fun takeLast(batchSize: Int): List<T> = readRequest {
        list.lessThan(null, batchSize)
    }

    /**
     * A null key makes greaterThan start at the first block, so this yields the batchSize smallest
     * rows.
     */
    suspend fun takeFirst(batchSize: Int): List<T> = readRequest {
        list.greaterThan(null, batchSize)
    }

    suspend fun lessThan(key: T, batchSize: Int): List<T> = readRequest {
        list.lessThan(key, batchSize)
    }

    suspend fun greaterThanOrEqual(key: T, batchSize: Int): List<T> = readRequest {
        list.greaterThanOrEqual(key, batchSize)
    }

    suspend fun lessThanOrEqual(key: T, batchSize: Int): List<T> = readRequest {
        list.lessThanOrEqual(key, batchSize)
    }

    suspend fun print(): String {
        return "{ blocks: ${list.listPersistence.blockMeta()}, inverseBlocks: ${inverseList.listPersistence.blockMeta()} }"
    }

    /**
     * The inverse list sorts by id first, so block maxima rise by id and the first block whose max
     * id is at least id is where it belongs. Example: block max ids c, h, p and id e give
     * insertion point 1, the block ending at h; id z sorts past the end and yields null.
     */
    private suspend fun blockById(id: String): String? {
        val inverseListBlocks = inverseList.listPersistence.blockMeta()
        return inverseListBlocks.binarySearchAndGetBy(
            key = id,
            comparator = Comparator.naturalOrder(),
            keyFunction = { idFunction(it.max) }
        )?.id
    }

    /**
     * Holds one updater per list, each seeded with the metadata snapshot update read; edits made
     * here are written when update calls the updaters' phase methods.
     */
    inner class PersistedTableUpdater(
        val listBlocks: List<PersistedSortedListBlock<T>>,
        val inverseListBlocks: List<PersistedSortedListBlock<T>>
    ) {
        val listUpdater = PersistedSortedListUpdater(list, maxBlockSize, listBlocks, idFunction)
        val inverseListUpdater = PersistedSortedListUpdater(inverseList, maxBlockSize, inverseListBlocks, idFunction)

        /**
         * The same element goes into both lists so the id index stays in step with the main list.
         */
        suspend fun insert(key: T) {
            stats.inserts += 1
            listUpdater.insert(key)
            inverseListUpdater.insert(key)
        }

        /**
         * Only an id is given, so the full element is first found in the inverse list's block,
         * because the main list is ordered by the comparator and needs the element itself. An
         * unknown id changes nothing but is still counted.
         */
        suspend fun remove(id: String) {
            stats.removes += 1
            val inverseBlock = inverseListUpdater.blockForUpdate(blockById(id))
            val item = inverseBlock.rows[id] ?: return

            inverseListUpdater.remove(item)
            listUpdater.remove(item)
        }

        /**
         * Unlike the outer blockById, searches inverseListUpdater.listBlocks instead of reading
         * metadata from persistence.
         */
        private fun blockById(id: String): String? {
            return inverseListUpdater.listBlocks.binarySearchAndGetBy(
                key = id,
                comparator = Comparator.naturalOrder(),
                keyFunction = { idFunction(it.max) }
            )?.id
        }
    }
}
