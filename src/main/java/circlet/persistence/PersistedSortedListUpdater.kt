package circlet.persistence

import java.util.UUID

/**
 * Collects the changes of one update of a [PersistedSortedList]. Changed blocks are written under
 * new ids (split to [maxBlockSize] rows), then the block list is switched to them, and only then
 * are the old blocks deleted, so a reader always finds a whole list.
 */
class PersistedSortedListUpdater<T>(
    private val list: PersistedSortedList<T>,
    private val maxBlockSize: Int,
    listBlocks: List<PersistedSortedListBlock<T>>,
    private val idFunction: (T) -> String
) {
    /**
     * The block list as changed by this update so far: a block's max grows with the rows inserted.
     */
    val listBlocks: MutableList<PersistedSortedListBlock<T>> = listBlocks.toMutableList()

    private val blocksForUpdate = LinkedHashMap<String, BlockForUpdate<T>>()
    /**
     * Set by the first of the three write steps, so all of them use the same blocks and ids;
     * changes made after that are not written.
     */
    private var result: Result<T>? = null

    class BlockForUpdate<T>(val id: String, val isNew: Boolean, rows: List<T>) {
        val sorted: MutableList<T> = rows.toMutableList()
        /**
         * Keyed by idFunction, so a block holds one row per id; sorted keeps the same rows in
         * comparator order.
         */
        val rows: MutableMap<String, T> = HashMap()
        var updated: Boolean = false
    }

    private class Result<T>(
        val newBlocks: List<PersistedSortedListBlock<T>>,
        val blockMeta: List<PersistedSortedListBlock<T>>,
        val unusedBlockIds: List<String>
    )

    /**
     * The block [blockId] read once per update; a new empty block when there is none.
     */
    suspend fun blockForUpdate(blockId: String?): BlockForUpdate<T> {
        if (blockId != null) {
            blocksForUpdate[blockId]?.let { return it }
        }
        val rows = blockId?.let { list.readBlock(it).rows } ?: emptyList()
        val block = BlockForUpdate(blockId ?: newBlockId(), blockId == null, rows)
        rows.forEach { block.rows[idFunction(it)] = it }
        blocksForUpdate[block.id] = block
        return block
    }

    suspend fun insert(key: T) {
        // the first block whose max is not below the key, else the last block
        val blockMeta = list.blockByKey(listBlocks, key) ?: listBlocks.lastOrNull()
        val block = blockForUpdate(blockMeta?.id)
        val id = idFunction(key)
        block.rows.put(id, key)?.let { old -> block.sorted.remove(old) }
        val index = block.sorted.binarySearch(key, list.comparator)
        // A missing key gives -(insertion point) - 1, so -3 means index 2.
        block.sorted.add(if (index >= 0) index else -index - 1, key)
        block.updated = true

        val metaIndex = listBlocks.indexOfFirst { it.id == block.id }
        // Only when the block list was empty and a new block was made.
        if (metaIndex < 0) {
            listBlocks.add(PersistedSortedListBlock(key, block.id, block.sorted.size, null))
        } else if (list.comparator.compare(key, listBlocks[metaIndex].max) > 0) {
            listBlocks[metaIndex] = listBlocks[metaIndex].copy(max = key)
        }
    }

    suspend fun remove(item: T) {
        // An item above every block's max is in no block, so nothing is removed.
        val blockMeta = list.blockByKey(listBlocks, item) ?: return
        val block = blockForUpdate(blockMeta.id)
        val old = block.rows.remove(idFunction(item)) ?: return
        block.sorted.remove(old)
        block.updated = true
    }

    private fun newBlockId(): String = UUID.randomUUID().toString()

    private fun getOrCalculateResult(): Result<T> {
        result?.let { return it }
        val updatedBlocks = blocksForUpdate.filterNot(PersistedSortedListUpdaterGetOrCalculateResultClosure2)
        val newBlocks = updatedBlocks.mapValues { (_, block) ->
            block.sorted.chunked(maxBlockSize).map { rows -> PersistedSortedListBlock(rows.last(), newBlockId(), rows.size, rows) }
        }
        val blockMeta = listBlocks.flatMap { meta ->
            newBlocks[meta.id]?.map { it.copy(rows = null) } ?: listOf(meta)
        }
        // New blocks were never stored, so only old ids are deleted.
        val unusedBlockIds = updatedBlocks.filterValues { !it.isNew }.keys.toList()
        return Result(newBlocks.values.flatten(), blockMeta, unusedBlockIds).also { result = it }
    }

    suspend fun updateBlocks() {
        getOrCalculateResult().newBlocks.forEach { list.listPersistence.writeBlock(it) }
    }

    suspend fun updateBlockMeta() {
        list.listPersistence.updateBlockMeta(getOrCalculateResult().blockMeta)
    }

    suspend fun deleteUnusedBlocks() {
        list.listPersistence.deleteBlocks(getOrCalculateResult().unusedBlockIds)
    }
}
