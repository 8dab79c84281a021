/*
 * Adds a navigation iterator alongside the current item from ReadOnlyCurrentItem.
 */
package runtime.x.primitives

interface ReadOnlyIterableNavigationState<TItem> : ReadOnlyCurrentItem<TItem> {
    val iterator: NavigationIterator<TItem>
}
