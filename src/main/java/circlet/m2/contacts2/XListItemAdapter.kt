package circlet.m2.contacts2

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * Provides the base access of getting internal items from a list
 *
 * @param T The source type
 * @param R The output type
 * @param lifetime The nested [lifetime] to provide [terminate] on [XFilteredListState.elements] changes
 */
abstract class XListItemAdapter<T, R>(override val lifetime: Lifetime) : Lifetimed {
    /**
     * Set by the mapped list on every source update, so it always holds the latest element for
     * this key.
     */
    abstract val inputItem: MutableProperty<T>
    abstract val outputItem: Property<R>

    /**
     * Neighbour adapters in the current order; null at either end of the list.
     */
    val previousItem = mutableProperty<XListItemAdapter<T, R>?>(null)
    val nextItem = mutableProperty<XListItemAdapter<T, R>?>(null)
}
