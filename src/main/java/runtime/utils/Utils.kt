package runtime.utils

/** The region the application runs in: the `application.region` system property or `APPLICATION_REGION`. */
val application_region: String? = System.getProperty("application.region") ?: System.getenv("APPLICATION_REGION")

/** A map of the pairs that are not null. */
fun <K, V> mapOfNotNull(vararg pairs: Pair<K, V>?): Map<K, V> = pairs.filterNotNull().toMap()

/** The parts of this range that none of [ranges] covers, in order. */
fun ClosedRange<Int>.minus(ranges: List<ClosedRange<Int>>): List<ClosedRange<Int>> {
    // Each cut splits every part into at most two. Example: 1..10 minus [3..4, 8..20] gives 1..2
    // and 5..7. No cuts give this range alone.
    var parts: List<ClosedRange<Int>> = listOf(this)
    for (cut in ranges) {
        parts = parts.flatMap { part ->
            if (cut.endInclusive < part.start || cut.start > part.endInclusive) listOf(part)
            else listOfNotNull(
                (part.start..cut.start - 1).takeIf { !it.isEmpty() },
                (cut.endInclusive + 1..part.endInclusive).takeIf { !it.isEmpty() }
            )
        }
    }
    return parts
}

/** A range that may be open at either end: a null [start] or [end] has no bound. */
data class InfiniteRange<T : Comparable<T>>(val start: T? = null, val end: T? = null) {
    /**
     * Both bounds are inclusive.
     */
    operator fun contains(value: T): Boolean = (start == null || value >= start) && (end == null || value <= end)

    /**
     * Touching at one end counts as intersecting.
     */
    fun intersects(range: ClosedRange<T>): Boolean =
        (start == null || range.endInclusive >= start) && (end == null || range.start <= end)
}
