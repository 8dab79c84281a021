/*
 * Extracts a block's max, the value blockRangeByKey compares toKey against.
 */
package circlet.persistence

internal object PersistedSortedListBlockRangeByKeyRightIndexClosure : (PersistedSortedListBlock<*>) -> Any? {
    override fun invoke(block: PersistedSortedListBlock<*>): Any? {
        return block.max
    }
}
