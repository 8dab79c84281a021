/*
 * Orders message tags by the ordinal of their type, lowest first, for sorted tag lists.
 */
package circlet.m2.message

class MessageTagsVMGetTagsPropertyInvokeInlinedSortedByClosure1x1<T> : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        val ordinal1 = (item1 as MessageTag).type.ordinal
        val ordinal2 = (item2 as MessageTag).type.ordinal

        return compareValues(ordinal1, ordinal2)
    }
}
