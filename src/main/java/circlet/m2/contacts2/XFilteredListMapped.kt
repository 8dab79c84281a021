/*
 * Wraps a filtered list state and exposes its elements mapped through per-item adapters, passing
 * loading, filtering, paging and counts straight to the source. An effect re-runs whenever the
 * source elements change. On each run it reuses or creates one adapter per key, pushes the current
 * item into it, relinks neighbour references, terminates adapters whose keys vanished, and
 * publishes a derived list of adapter outputs. Each adapter lives on a lifetime nested in the
 * outer one, so its work ends when its key leaves the list or the outer lifetime ends.
 */
package circlet.m2.contacts2

import kotlin.Pair
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.nestedOrTerminated
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.derived
import runtime.reactive.effect
import runtime.reactive.emptyRefComparableList
import runtime.reactive.flatten
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.refComparable
import runtime.x.XFilteredListState

internal class XFilteredListMapped<T, R>(
    override val lifetime: Lifetime,
    source: XFilteredListState<out T>,
    private val keyFunction: (T) -> String,
    private val mappingFunction: (Lifetimed, T) -> XListItemAdapter<T, R>
) : XFilteredListState<R> {
    /**
     * The unchecked cast lets elements of the out-projected source be handed to adapters typed on
     * T.
     */
    private val source: XFilteredListState<T> = source as XFilteredListState<T>
    /**
     * Keyed by keyFunction. Each entry keeps its adapter together with the lifetime it was created
     * on, so removal can terminate it.
     */
    private val liveAdapters = mutableMapOf<String, Pair<XListItemAdapter<T, R>, LifetimeSource>>()
    private val elementsProperty = mutableProperty(property(emptyRefComparableList<R>()))

    init {
        effect {
            val elements = source.elements.getLive()

            // Items sharing a key in one emission share one adapter, whose input ends up as the
            // last such item.
            val nestedAdapters = elements.map {
                val key = keyFunction(it)
                liveAdapters.getOrPut(key) {
                    val nested = lifetime.nestedOrTerminated()
                    val newLiveItem = mappingFunction(nested, it) to nested

                    newLiveItem
                }.first.apply {
                    // And we update the input item
                    inputItem.value = it
                }
            }.apply {
                // After getting all elements we update the previous and next items
                forEachIndexed { i, nestedAdapter ->
                    nestedAdapter.previousItem.value = getOrNull(i - 1)
                    // For adapters [A, B, C], B gets previous A and next C, while A's previous and
                    // C's next are null.
                    nestedAdapter.nextItem.value = getOrNull(i + 1)
                }
            }

            // And kill the ones that are no longer in the source
            liveAdapters.filter { it.key !in elements.map(keyFunction).toSet() }.forEach {
                // filter builds a separate map, so removing entries here does not disturb the
                // iteration.
                liveAdapters.remove(it.key)
                it.value.second.terminate()
            }

            // A fresh derived list is installed on each run, so it covers exactly the current
            // adapters and recomputes when any of their outputs changes.
            elementsProperty.value = derived {
                nestedAdapters.map { it.outputItem.getLive() }.refComparable()
            }
        }
    }

    /**
     * Flattened so consumers hold one stable property that follows whichever derived list is
     * current.
     */
    override val elements: Property<RefComparableList<R>> = flatten(elementsProperty)

    override val isLoading: Property<Boolean>
        get() = source.isLoading

    override val filterText: MutableProperty<String>
        get() = source.filterText

    override val total: Property<Int?>
        get() = source.total

    override val hasMore: Property<Boolean>
        get() = source.hasMore

    override val ready: Property<Boolean>
        get() = source.ready

    override suspend fun more() {
        source.more()
    }
}
