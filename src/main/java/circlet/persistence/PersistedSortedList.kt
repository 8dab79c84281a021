/*
 * Reads a sorted list that is stored as a run of blocks through a SortedListPersistence, where
 * each block is described by its largest row and an id. A binary search over each block's max
 * finds the first block that can hold a key. readSequence then loads blocks one at a time and
 * scans their rows forward or backward until a batch is full. The four range queries differ only
 * in the strictness and direction they pass to readSequence. The searches rely on blocks being
 * ordered by max and rows inside each block following the same comparator.
 */
package circlet.persistence

import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.get

private val log = KLoggers.logger("PersistedSortedList")

/**
 * Unlike get, fails with IllegalStateException whenever get returns null for the key.
 */
private fun JsonObject.getNotNull(key: String): JsonElement {
    return get(key) ?: throw IllegalStateException("Property '$key' is expected to be non-nullable")
}

/**
 * Yields the element at the index binarySearchBy returns, which is the first one whose key is at
 * least the given key and not only an exact match; null when the key sorts after every element.
 */
fun <T, K> List<T>.binarySearchAndGetBy(key: K, comparator: Comparator<K>, keyFunction: (T) -> K): T? {
    val idx = binarySearchBy(key, comparator, keyFunction)
    return if (idx >= 0) getOrNull(idx) else null
}

// Returns the exact match or the insertion point; only when the insertion point is past the end
// is the negative search result returned.
internal fun <T, K> List<T>.binarySearchBy(key: K, comparator: Comparator<K>, keyFunction: (T) -> K): Int {
    // The lambda compares element key against search key, the order List.binarySearch expects;
    // with duplicate keys any matching index may come back.
    val binarySearch = binarySearch { comparator.compare(keyFunction(it), key) }
    return if (binarySearch >= 0) {
        binarySearch
    } else {
        // For keys [10, 20, 30] and key 15 the search gives -2, so idx is 1 and the element keyed
        // 20 is chosen; for key 35 it gives -4, idx equals the count 3, and -4 is passed on.
        val idx = (-binarySearch) - 1
        if (idx == count())
            binarySearch
        else
            idx
    }
}

class PersistedSortedList<T>(val comparator: Comparator<T>,
                             val listPersistence: SortedListPersistence<T>) {

    val persistenceStats = listPersistence.stats

    /**
     * Passes straight to the persistence; PersistedTable uses it to fetch one block by its id.
     */
    suspend fun readBlock(blockId: String) = listPersistence.readBlock(blockId)

    // Collects up to maxRowCount rows past startRow, walking the blocks forward or backward;
    // in reverse mode the collected rows are returned in ascending order.
    private suspend fun readSequence(blocks: List<PersistedSortedListBlock<T>>,
                                     firstBlockIndex: Int,
                                     startRow: T?,
                                     maxRowCount: Int,
                                     includingStartRow: Boolean = false,
                                     reverse: Boolean = false): List<T> {
        // A negative index means the key sorts after every block's max: a backward walk then
        // starts from the last block, while a forward walk has nothing to return.
        val startBlockIndex = if (firstBlockIndex < 0) {
            if (reverse)
                blocks.lastIndex
            else
                return emptyList()
        } else {
            // Without a start row a forward walk begins at the first block.
            if (startRow == null && !reverse) 0 else firstBlockIndex
        }

        val delta = if (reverse) -1 else 1
        // With no start row, every visited row is taken from the very first one.
        var passedStartRow = startRow == null
        return buildList {
            var currentBlockIndex = startBlockIndex
            // Each pass reads one whole block from persistence; the walk stops once maxRowCount
            // rows are gathered or it runs off either end of the block list.
            while (size < maxRowCount && currentBlockIndex >= 0 && currentBlockIndex < blocks.size) {
                val currentBlock = listPersistence.readBlock(blocks[currentBlockIndex].id)
                // Blocks returned by readBlock must carry rows; a null row list throws here.
                val rows = currentBlock.rows!!
                var currentRowIndex = if (reverse) rows.lastIndex else 0
                while (size < maxRowCount && currentRowIndex >= 0 && currentRowIndex < rows.size) {
                    // The flag only ever turns on: since rows ascend, the first row past startRow
                    // in the walk's direction means every later row is past it too. Example: rows
                    // 1, 3, 5 walked forward with startRow 3 add only 5, or 3 and 5 when
                    // includingStartRow is set.
                    passedStartRow = passedStartRow ||
                            (reverse && includingStartRow && startRow != null && comparator.compare(rows[currentRowIndex], startRow) <= 0) ||
                            (reverse && !includingStartRow && startRow != null && comparator.compare(rows[currentRowIndex], startRow) < 0) ||
                            (!reverse && includingStartRow && startRow != null && comparator.compare(rows[currentRowIndex], startRow) >= 0) ||
                            (!reverse && !includingStartRow && startRow != null && comparator.compare(rows[currentRowIndex], startRow) > 0)
                    if (passedStartRow) {
                        add(rows[currentRowIndex])
                    }

                    currentRowIndex += delta
                }

                currentBlockIndex += delta
            }

            // Rows were gathered largest first; e.g. lessThan(6, 2) over blocks [1, 3, 5] and [7,
            // 9] starts at the second block, skips 9 and 7, collects 5 then 3, and returns [3, 5].
            if (reverse) {
                this.reverse()
            }
        }
    }

    /**
     * Comes from metadata alone, since the last block's max is the largest row; null when there
     * are no blocks.
     */
    suspend fun max() = listPersistence.blockMeta().lastOrNull()?.max

    /**
     * The smallest row is not in the metadata, so the first block is read to get it; null when
     * there are no blocks or that block has no rows.
     */
    suspend fun min() = listPersistence.blockMeta().firstOrNull()?.id?.let { listPersistence.readBlock(it).rows?.firstOrNull() }

    /**
     * A null key begins at the first block and takes rows from the start.
     */
    suspend fun greaterThan(key: T?, batchSize: Int): List<T> {
        val blocks = listPersistence.blockMeta()
        val startBlockIndex = indexOfBlockByKey(blocks, key)
        return readSequence(blocks, startBlockIndex, key, batchSize)
    }

    /**
     * A null key begins at the last block, so the batch holds the largest rows.
     */
    suspend fun lessThan(key: T?, batchSize: Int): List<T> {
        val blocks = listPersistence.blockMeta()
        val startBlockIndex = indexOfBlockByKey(blocks, key)
        return readSequence(blocks, startBlockIndex, key, batchSize, reverse = true)
    }

    suspend fun greaterThanOrEqual(key: T?, batchSize: Int): List<T> {
        val blocks = listPersistence.blockMeta()
        val startBlockIndex = indexOfBlockByKey(blocks, key)
        return readSequence(blocks, startBlockIndex, key, batchSize, includingStartRow = true)
    }

    suspend fun lessThanOrEqual(key: T?, batchSize: Int): List<T> {
        val blocks = listPersistence.blockMeta()
        val startBlockIndex = indexOfBlockByKey(blocks, key)
        return readSequence(blocks, startBlockIndex, key, batchSize, includingStartRow = true, reverse = true)
    }

    /**
     * Returns the first block whose max is at least key, the block where key belongs; null when
     * key sorts past the last block.
     */
    fun blockByKey(blocks: List<PersistedSortedListBlock<T>>, key: T): PersistedSortedListBlock<T>? {
        return blocks.binarySearchAndGetBy(key, comparator) { it.max }
    }

    fun blockRangeByKey(blocks: List<PersistedSortedListBlock<T>>, fromKey: T, toKey: T): List<PersistedSortedListBlock<T>> {
        if (blocks.isEmpty()) {
            return emptyList()
        }
        // A negative result means fromKey sorts after every block, so no block overlaps the range.
        val leftIndex = blocks.binarySearchBy(fromKey, comparator) { it.max }
        if (leftIndex < 0) {
            return emptyList()
        }

        // When toKey sorts past every block, the range runs to the last block. Example: maxes [10,
        // 20, 30] with fromKey 15 and toKey 25 give indices 1 and 2, the last two blocks. With
        // fromKey after toKey the right index can fall below the left one, which subList rejects.
        val rightIndex = blocks.binarySearchBy(toKey, comparator) { it.max }.takeIf { it >= 0 } ?: blocks.lastIndex
        return blocks.subList(leftIndex, rightIndex + 1)
    }

    private fun indexOfBlockByKey(blocks: List<PersistedSortedListBlock<T>>, key: T?): Int {
        // A null key maps to the last block's index, or -1 with no blocks; a key past every block
        // stays negative, which readSequence turns into "start at the end" only when walking
        // backward.
        return key?.let { blocks.binarySearchBy(it, comparator) { block -> block.max } } ?: blocks.lastIndex
    }
}
