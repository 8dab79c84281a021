/*
 * Keeps a union of closed ranges over values ordered by a comparator, delegating to RangeUnion.
 * Each bound is wrapped in a ComparableAdapter, because the range operator needs comparable
 * values. Ranges go in as first and last bounds and come back as unwrapped pairs.
 */
package circlet.persistence

import libraries.collections.RangeUnion
import libraries.collections.first
import libraries.collections.last

class RangeUnionAdapter<T>(private val comparator: Comparator<T>, nextUp: (T) -> T, nextDown: (T) -> T) {

    /**
     * Steps a wrapped value by unwrapping it, applying the caller's step and rewrapping it with
     * the same comparator.
     */
    private val nextUp: (ComparableAdapter<T>) -> ComparableAdapter<T> = { ComparableAdapter(comparator, nextUp(it.value)) }
    private val nextDown: (ComparableAdapter<T>) -> ComparableAdapter<T> = { ComparableAdapter(comparator, nextDown(it.value)) }

    private val rangeUnion = RangeUnion<ComparableAdapter<T>>(this.nextUp, this.nextDown)

    private fun getAdapter(value: T) = ComparableAdapter(comparator, value)
    private fun ClosedRange<ComparableAdapter<T>>.getUnpack() = Pair(this.first.value, this.last.value)

    fun union(first: T, last: T) {
        rangeUnion.union(getAdapter(first)..getAdapter(last))
    }

    fun exclude(first: T, last: T) {
        rangeUnion.exclude(getAdapter(first)..getAdapter(last))
    }

    fun containingRange(element: T): Pair<T, T>? = rangeUnion.containingRange(getAdapter(element))?.getUnpack()

    fun getRanges(): List<Pair<T, T>> = rangeUnion.ranges.map { it.getUnpack() }

}
