@file:JvmName("SortedListPersistenceKt")

package circlet.persistence

import kotlin.math.max
import libraries.klogging.KLoggers
import runtime.json.JsonArray
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.elements
import runtime.json.intValue
import runtime.json.jsonArray
import runtime.json.jsonArrayNode
import runtime.json.stringValue
import runtime.json.text
import runtime.persistence.Persistence

@Suppress("PrivatePropertyName")
private val log = KLoggers.logger { "SortedListPersistence" }

/**
 * Lets a JsonArray be used directly in a for loop.
 */
operator fun JsonArray.iterator(): Iterator<JsonElement> = elements().iterator()

private const val BLOCKS_META = "meta"

/**
 * Stores a sorted list in blocks of rows, each under its own key, with the block list ("meta": id,
 * size and max of each block, in order) under [BLOCKS_META]. Rows are flattened into one JSON array
 * by [serialize] and read back one after another by [deserialize].
 */
class SortedListPersistence<T>(
    persistence: Persistence,
    prefix: String,
    private val comparator: Comparator<T>,
    private val serialize: JsonArrayBuilderContext.(T) -> Unit,
    private val deserialize: (Iterator<JsonElement>) -> T
) {
    private val persistence = persistence.substorage(prefix)
    val stats = SortedListPersistenceStats()

    private var meta: List<PersistedSortedListBlock<T>>? = null
    private val cache = HashMap<String, PersistedSortedListBlock<T>>()

    suspend fun blockMeta(): List<PersistedSortedListBlock<T>> {
        meta?.let { return it }
        stats.persistenceReads++
        val loaded = persistence.get(BLOCKS_META)?.let { text ->
            val iterator = jsonArray(text).iterator()
            buildList {
                while (iterator.hasNext()) {
                    val id = iterator.next().asValue().stringValue()
                    val size = iterator.next().asValue().intValue()
                    add(PersistedSortedListBlock(deserialize(iterator), id, size, null))
                }
            }
        } ?: emptyList()
        meta = loaded
        return loaded
    }

    /**
     * Forgets the block list and the cached blocks, so the next reads come from the persistence.
     */
    fun reload() {
        stats.reloads++
        meta = null
        cache.clear()
    }

    suspend fun readBlock(blockId: String): PersistedSortedListBlock<T> {
        cache[blockId]?.let {
            stats.cacheHits++
            return it
        }
        stats.persistenceReads++
        // a deleted block is left as an empty text
        val text = persistence.get(blockId)?.takeIf { it.isNotEmpty() } ?: throw BlockNotFoundException(blockId)
        val iterator = jsonArray(text).iterator()
        val rows = buildList { while (iterator.hasNext()) add(deserialize(iterator)) }
        return cacheBlock(PersistedSortedListBlock(rows.last(), blockId, rows.size, rows))
    }

    suspend fun writeBlock(block: PersistedSortedListBlock<T>) {
        stats.persistenceUpdates++
        persistence.put(block.id, jsonArrayNode { block.rows!!.forEach { serialize(it) } }.text())
        cacheBlock(block)
    }

    suspend fun updateBlockMeta(blocks: List<PersistedSortedListBlock<T>>) {
        validateNoIntersectingRanges(blocks)
        stats.persistenceUpdates++
        persistence.put(BLOCKS_META, jsonArrayNode {
            blocks.forEach {
                push(it.id)
                push(it.size)
                serialize(it.max)
            }
        }.text())
        meta = blocks.map { it.copy(rows = null) }
    }

    /**
     * The persistence has no removal, so a deleted block's text is emptied.
     */
    suspend fun deleteBlocks(blockIds: List<String>) {
        blockIds.forEach {
            cache.remove(it)
            stats.persistenceUpdates++
            persistence.put(it, "")
        }
    }

    private fun cacheBlock(block: PersistedSortedListBlock<T>): PersistedSortedListBlock<T> {
        cache[block.id] = block
        stats.cacheMaxSize = max(stats.cacheMaxSize, cache.size)
        return block
    }

    // Blocks must follow each other in comparator order of their maxima.
    private fun validateNoIntersectingRanges(blocks: List<PersistedSortedListBlock<T>>) {
        val badBlocks = blocks.zipWithNext().filter { (a, b) -> comparator.compare(a.max, b.max) > 0 }
        if (badBlocks.isNotEmpty()) {
            log.error("Intersecting blocks: " + badBlocks.joinToString(transform = SortedListPersistenceValidateNoIntersectingRangesBadBlocksInfoClosure))
        }
    }
}
