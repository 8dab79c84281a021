/*
 * Declares a paged item source whose peek suspends and can return an item or null, while pop
 * returns a non-null item; reactive properties report remaining, hanging and loading state.
 */
package runtime.batchSource

import runtime.reactive.Property
import runtime.reactive.Source

interface BatchSource<T : Any?> {
    val updated: Source<Unit>
    val resurrected: Source<Int>
    val terminated : Boolean

    val local : Boolean

    val hasMore: Property<Boolean>
    val hanging: Property<Boolean>
    val loadingItems: Property<Boolean>

    fun reload(batch : Int)

    fun reset()

    //Returns null once all items have been loaded
    suspend fun peek(): T?
    fun pop(): T
}
