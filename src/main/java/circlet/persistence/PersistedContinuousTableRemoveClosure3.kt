/*
 * Excludes each range gathered in excludedRanges from the range union it is given, one at a time.
 */
package circlet.persistence

internal class PersistedContinuousTableRemoveClosure3<T>(private val excludedRanges: RangeUnionAdapter<T>) : (RangeUnionAdapter<T>) -> Unit {
    override fun invoke(rangeUnion: RangeUnionAdapter<T>) {
        for ((first, second) in excludedRanges.getRanges()) {
            rangeUnion.exclude(first, second)
        }
    }
}
