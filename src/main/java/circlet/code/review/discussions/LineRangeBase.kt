/*
 * Generic inclusive line range over any line type, whose two ends can be read or replaced in a
 * copy by LineRangeEndpoint.
 */
package circlet.code.review.discussions

interface LineRangeBase<TLine> {
    val start: TLine
    val endInclusive: TLine

    val isMultiline: Boolean

    operator fun get(endpoint: LineRangeEndpoint): TLine = when (endpoint) {
        LineRangeEndpoint.START -> start
        LineRangeEndpoint.END -> endInclusive
    }

    fun copy(endpoint: LineRangeEndpoint, newValue: TLine): LineRangeBase<TLine>
}
