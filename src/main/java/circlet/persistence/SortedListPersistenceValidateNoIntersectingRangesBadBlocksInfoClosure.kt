/*
 * Formats an out-of-order pair of adjacent blocks as "[firstMax > secondMax]" for the
 * intersecting-blocks error log.
 */
package circlet.persistence

internal object SortedListPersistenceValidateNoIntersectingRangesBadBlocksInfoClosure : ((Pair<PersistedSortedListBlock<*>, PersistedSortedListBlock<*>>) -> CharSequence) {
    override fun invoke(pair: Pair<PersistedSortedListBlock<*>, PersistedSortedListBlock<*>>): CharSequence =
        "[${pair.first.max} > ${pair.second.max}]"
}
