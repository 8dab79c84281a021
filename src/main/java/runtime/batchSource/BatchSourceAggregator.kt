/*
 * Declares a lifetime-bound collector of sortable items that publishes its item list and loading
 * flags as reactive properties.
 */
package runtime.batchSource

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.RefComparableList

interface BatchSourceAggregator<T : SortableItem> : Lifetimed {
    val elements: Property<RefComparableList<T>>

    val hasMore: Property<Boolean>
    val hasHanging: Property<Boolean>
    val loadingItems: Property<Boolean>

    val hasTerminatedProviders : Boolean

    /**
     * Both calls suspend, so they must run from a coroutine.
     */
    suspend fun more()
    suspend fun reset()
}
