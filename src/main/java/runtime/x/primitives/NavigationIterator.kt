package runtime.x.primitives

/**
 * Moves through the items of a navigation state; null when there is no item in that direction.
 */
interface NavigationIterator<TItem> {
    /**
     * A null one way says nothing about the other direction.
     */
    fun next(): TItem?
    fun previous(): TItem?
}
