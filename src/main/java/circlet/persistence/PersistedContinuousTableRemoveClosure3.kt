package circlet.persistence

internal class PersistedContinuousTableRemoveClosure3(private val excludedRanges: RangeUnionAdapter) : (RangeUnionAdapter) -> Unit {
    override fun invoke(rangeUnion: RangeUnionAdapter) {
        // Each excluded range is removed from the target in turn, so overlapping exclusions simply
        // remove the same values again.
        for ((first, second) in excludedRanges.ranges) {
            rangeUnion.exclude(first, second)
        }
    }
}
