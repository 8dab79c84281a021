/*
 * Tests whether two pairs, read as closed ranges from first to second, overlap under this
 * comparator by wrapping their bounds.
 */
@file:JvmName("RangeUnionAdapterKt")

package circlet.persistence

import libraries.collections.intersects

fun <T> Comparator<T>.isIntersecting(range: Pair<T, T>, otherRange: Pair<T, T>): Boolean {
    val closedRange = ComparableAdapter(this, range.first)..ComparableAdapter(this, range.second)
    val otherClosedRange = ComparableAdapter(this, otherRange.first)..ComparableAdapter(this, otherRange.second)
    return closedRange.intersects(otherClosedRange)
}
