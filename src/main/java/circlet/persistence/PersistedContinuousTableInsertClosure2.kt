/*
 * Unions one range spanning the first to the last element of a sorted, non-empty list.
 */
package circlet.persistence

internal class PersistedContinuousTableInsertClosure2<T>(private val sorted: List<T>) : (RangeUnionAdapter<T>) -> Unit {
    override fun invoke(it: RangeUnionAdapter<T>) {
        val first = sorted.first()
        val last = sorted.last()
        it.union(first, last)
    }
}
