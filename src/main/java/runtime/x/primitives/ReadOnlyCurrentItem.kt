/*
 * Exposes a single current item as a read-only reactive property.
 */
package runtime.x.primitives

import runtime.reactive.Property

interface ReadOnlyCurrentItem<TItem> {
    val currentItem: Property<TItem>
}
