/*
 * Extracts a block's max, the value indexOfBlockByKey binary-searches by.
 */
package circlet.persistence

internal object PersistedSortedListIndexOfBlockByKeyClosure : (PersistedSortedListBlock<*>) -> Any? {
    override fun invoke(block: PersistedSortedListBlock<*>): Any? {
        return block.max
    }
}
