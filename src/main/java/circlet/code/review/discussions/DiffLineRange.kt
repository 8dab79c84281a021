package circlet.code.review.discussions

import circlet.client.api.code.DiffLineNumber

/**
 * Lines of a diff from [start] to [endInclusive]; the ends may lie on different sides of the diff.
 */
data class DiffLineRange(override val start: DiffLineNumber, override val endInclusive: DiffLineNumber) : LineRangeBase<DiffLineNumber> {
    /**
     * Ends with the same number on different sides count as multiline, e.g. old 3 and new 3.
     */
    override val isMultiline: Boolean get() = start != endInclusive

    /**
     * Replaces one end as given; nothing is reordered here, since normalizeRange does that.
     */
    override fun copy(endpoint: LineRangeEndpoint, newValue: DiffLineNumber): DiffLineRange = when (endpoint) {
        LineRangeEndpoint.START -> DiffLineRange(newValue, endInclusive)
        LineRangeEndpoint.END -> DiffLineRange(start, newValue)
    }
}
