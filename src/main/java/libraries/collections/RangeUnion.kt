package libraries.collections

val <T : Comparable<T>> ClosedRange<T>.first: T get() = start

val <T : Comparable<T>> ClosedRange<T>.last: T get() = endInclusive

fun <T : Comparable<T>> ClosedRange<T>.intersects(other: ClosedRange<T>): Boolean =
    start <= other.endInclusive && other.start <= endInclusive

/**
 * A set of values kept as disjoint, sorted ranges. [nextUp] and [nextDown] give the neighbouring
 * values, so that touching ranges merge and excluded ranges leave exact remainders.
 */
open class RangeUnion<T : Comparable<T>>(private val nextUp: (T) -> T, private val nextDown: (T) -> T) {
    private val list = ArrayList<ClosedRange<T>>()

    val ranges: List<ClosedRange<T>> get() = list.toList()

    /**
     * Keeps the list sorted and disjoint, and ranges that touch are merged. For example, with 1..3
     * stored, union(4..6) leaves one range, 1..6, because nextUp(3) is not below 4.
     */
    fun union(range: ClosedRange<T>) {
        if (range.isEmpty()) return
        var start = range.start
        var end = range.endInclusive
        val kept = ArrayList<ClosedRange<T>>()
        for (r in list) {
            // A stored range is kept apart only when there is a gap of at least one value on
            // either side.
            if (nextUp(r.endInclusive) < start || nextUp(end) < r.start) {
                kept.add(r)
            } else {
                if (r.start < start) start = r.start
                if (r.endInclusive > end) end = r.endInclusive
            }
        }
        kept.add(start..end)
        // The merged range is appended last, so the list must be sorted again.
        kept.sortBy { it.start }
        list.clear()
        list.addAll(kept)
    }

    /**
     * For example, excluding 3..4 from 1..6 leaves 1..2 and 5..6. Excluding 0..10 drops the range
     * entirely.
     */
    fun exclude(range: ClosedRange<T>) {
        if (range.isEmpty()) return
        val kept = ArrayList<ClosedRange<T>>()
        for (r in list) {
            if (!r.intersects(range)) {
                kept.add(r)
                continue
            }
            if (r.start < range.start) kept.add(r.start..nextDown(range.start))
            if (r.endInclusive > range.endInclusive) kept.add(nextUp(range.endInclusive)..r.endInclusive)
        }
        list.clear()
        list.addAll(kept)
    }

    /** The stored range that holds [value], or null. */
    fun containingRange(value: T): ClosedRange<T>? = list.firstOrNull { value in it }

    /** Whether [range] lies within one stored range. */
    fun contains(range: ClosedRange<T>): Boolean = list.any { range.start in it && range.endInclusive in it }

    /** The parts of the stored ranges that lie within [range], in order. */
    fun intersection(range: ClosedRange<T>): List<ClosedRange<T>> = list.filter { it.intersects(range) }.map {
        maxOf(it.start, range.start)..minOf(it.endInclusive, range.endInclusive)
    }
}

class IntRangeUnion : RangeUnion<Int>({ it + 1 }, { it - 1 }) {
    companion object {
        fun from(values: Collection<Int>): IntRangeUnion = IntRangeUnion().apply {
            // Values are sorted and added one by one, so neighbours merge. For example, [3, 1, 2,
            // 7] gives 1..3 and 7..7.
            values.sorted().forEach { union(it..it) }
        }
    }
}
