/*
 * Adapts an inclusive IntRange to LineRangeBase, so that a selection's two ends can be read and
 * moved one at a time.
 */
package circlet.code

import circlet.code.review.discussions.LineRangeBase
import circlet.code.review.discussions.LineRangeEndpoint

/**
 * Lines of a file, numbered as in the file, both ends inclusive.
 */
data class FileLineRange(val range: IntRange) : LineRangeBase<Int> {
    override val start: Int get() = range.first
    override val endInclusive: Int get() = range.last

    override val isMultiline: Boolean get() = range.first != range.last

    /**
     * Moves one end and keeps the other one: moving START to 3 on 5..7 gives 3..7.
     */
    override fun copy(endpoint: LineRangeEndpoint, newValue: Int): FileLineRange = when (endpoint) {
        LineRangeEndpoint.START -> FileLineRange(newValue..range.last)
        LineRangeEndpoint.END -> FileLineRange(range.first..newValue)
    }
}
