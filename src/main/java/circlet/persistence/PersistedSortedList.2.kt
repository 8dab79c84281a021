package circlet.persistence

class PersistedSortedList<T>(val comparator: Comparator<T>,
                             val listPersistence: SortedListPersistence<T>) {

    val persistenceStats = listPersistence.stats

    suspend fun readBlock(blockId: String) = listPersistence.readBlock(blockId)

    // Collects up to maxRowCount rows past startRow, walking the blocks forward or backward;
    // in reverse mode the collected rows are returned in ascending order.
    private suspend fun readSequence(blocks: List<PersistedSortedListBlock<T>>,
                                     firstBlockIndex: Int,
                                     startRow: T?,
                                     maxRowCount: Int,
                                     includingStartRow: Boolean = false,
                                     reverse: Boolean = false): List<T> {
        // A negative index means no block can hold the key; forward there is nothing past it, but
        // in reverse every row lies before it, so the walk starts from the last block.
        val startBlockIndex = if (firstBlockIndex < 0) {
            if (reverse)
                blocks.lastIndex
            else
                return emptyList()
        } else {
            firstBlockIndex
        }

        val delta = if (reverse) -1 else 1
        // A null start row means no lower or upper bound, so every row from the first visited one
        // is taken.
        var passedStartRow = startRow == null
        return buildList {
            var currentBlockIndex = startBlockIndex
            while (size < maxRowCount && currentBlockIndex >= 0 && currentBlockIndex < blocks.size) {
                val currentBlock = listPersistence.readBlock(blocks[currentBlockIndex].id)
                // A block read by id is expected to carry its rows; a null rows list throws here.
                val rows = currentBlock.rows!!
                var currentRowIndex = if (reverse) rows.lastIndex else 0
                while (size < maxRowCount && currentRowIndex >= 0 && currentRowIndex < rows.size) {
                    // Once true this stays true, since rows arrive in comparator order; the start
                    // row can sit mid-block, so rows before it are skipped one by one.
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

            if (reverse) {
                // Rows were gathered from largest to smallest, so one in-place reversal gives
                // ascending order. With maxRowCount 3 and rows 1..10 below key 11, this gives 8,
                // 9, 10.
                this.reverse()
            }
        }
    }

    /**
     * Uses the block metadata's max, so no block is read; null when there are no blocks.
     */
    suspend fun max() = listPersistence.blockMeta().lastOrNull()?.max

    /**
     * Unlike max(), this has to read the first block to get its smallest row.
     */
    suspend fun min() = listPersistence.blockMeta().firstOrNull()?.id?.let { listPersistence.readBlock(it).rows?.firstOrNull() }

    suspend fun greaterThan(key: T?, batchSize: Int): List<T> {
        val blocks = listPersistence.blockMeta()
        val startBlockIndex = indexOfBlockByKey(blocks, key)
        return readSequence(blocks, startBlockIndex, key, batchSize)
    }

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

    fun blockByKey(blocks: List<PersistedSortedListBlock<T>>, key: T): PersistedSortedListBlock<T>? {
        return binarySearchAndGetBy(blocks, key, comparator) { it.max }
    }

    fun blockRangeByKey(blocks: List<PersistedSortedListBlock<T>>, fromKey: T, toKey: T): List<PersistedSortedListBlock<T>> {
        if (blocks.isEmpty()) {
            return emptyList()
        }
        val leftIndex = binarySearchBy(blocks, fromKey, comparator, PersistedSortedListBlockRangeByKeyLeftIndexClosure)
        if (leftIndex < 0) {
            return emptyList()
        }

        // A negative result for toKey means it is past every block, so the range runs to the last
        // block.
        val rightIndex = binarySearchBy(blocks, toKey, comparator, PersistedSortedListBlockRangeByKeyRightIndexClosure).takeIf { it >= 0 } ?: blocks.lastIndex
        return blocks.subList(leftIndex, rightIndex + 1)
    }

    private fun indexOfBlockByKey(blocks: List<PersistedSortedListBlock<T>>, key: T?): Int {
        // A null key picks the last block, so a reverse read starts from the end of the list.
        return key?.let { binarySearchBy(blocks, it, comparator, PersistedSortedListIndexOfBlockByKeyClosure) } ?: blocks.lastIndex
    }
}
