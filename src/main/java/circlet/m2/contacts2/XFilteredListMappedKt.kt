@file:JvmName("XFilteredListMappedKt")

package circlet.m2.contacts2

import libraries.coroutines.extra.Lifetimed
import runtime.x.XFilteredListState

/**
 * Maps the [XFilteredListState] [receiver] into a new [XFilteredListState] of a different type
 *
 * @param source The source of the list that will be mapped
 * @param keyFunction The function to get the key of the item, this is useful for updating the item within the [XListItemAdapter] if needed
 * @param mappingFunction The function to map the shared list source
 *
 * @return A new [XFilteredListState] with the mapped elements
 */
fun <T, R> Lifetimed.mapElements(
    source: XFilteredListState<out T>,
    keyFunction: (T) -> String,
    mappingFunction: Lifetimed.(T) -> XListItemAdapter<T, R>
): XFilteredListState<R> {
    // The mapped list follows the receiver's lifetime; loading, filter text, totals and paging are
    // passed straight through to the source.
    return XFilteredListMapped(lifetime, source, keyFunction, mappingFunction)
}
