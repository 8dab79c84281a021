/*
 * Wraps a value with a Comparator so ordering code that expects Comparable can use it.
 */
package circlet.persistence

import java.util.Comparator

internal class ComparableAdapter<T>(val comparator: Comparator<T>, val value: T) : Comparable<ComparableAdapter<T>> {
    /**
     * Only this adapter's comparator is used, even if other holds a different one.
     */
    override fun compareTo(other: ComparableAdapter<T>): Int {
        return comparator.compare(value, other.value)
    }
}
