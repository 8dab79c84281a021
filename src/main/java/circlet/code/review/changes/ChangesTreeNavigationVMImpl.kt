/*
 * Keeps track of the changes just before and after the selected change in a reactive list, and
 * moves the selection one step back or forward. The neighbour pair is recomputed whenever the list
 * or the selection changes, and prevChange and nextChange each expose one half of it. prev and
 * next write the new change into selectedChange, which in turn updates both neighbours.
 */
package circlet.code.review.changes

import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.derived

class ChangesTreeNavigationVMImpl<T>(
    override val lifetime: Lifetime,
    private val changes: Property<List<T>>,
    private val selectedChange: MutableProperty<T?>,
    private val convertItem: (T) -> ChangesTreeNavigationItem
) : ChangesTreeNavigationVM {

    private val changesAroundSelected = derived {
        val changes = changes()
        val selected = selectedChange() ?: return@derived (null to null)
        val currentIdx = changes.indexOf(selected)
        // A selected change that is missing from the current list gives no neighbours in either
        // direction.
        if (currentIdx < 0) return@derived (null to null)
        val result = (changes.getOrNull(currentIdx - 1) to changes.getOrNull(currentIdx + 1))
        result.first?.let(convertItem) to result.second?.let(convertItem)
    }

    override val prevChange = derived { changesAroundSelected().first }
    override val nextChange = derived { changesAroundSelected().second }

    override fun prev() {
        goto(-1)
    }

    override fun next() {
        goto(1)
    }

    private fun goto(offset: Int) {
        val changes = changes.value
        val currentIdx = changes.indexOf(selectedChange.value)

        if (currentIdx < 0) return
        // The clamp keeps the index in range, so prev at index 0 reselects the first change.
        val newIdx = (currentIdx + offset).coerceAtLeast(0).coerceAtMost(changes.size - 1)
        changes.getOrNull(newIdx)?.let { selectedChange.value = it }
    }
}
