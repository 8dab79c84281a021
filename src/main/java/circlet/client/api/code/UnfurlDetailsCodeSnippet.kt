/*
 * Holds a code snippet shown as attachment unfurl details: the lines to display plus their anchor.
 * The companion picks which line indexes to show around a target range.
 */
package circlet.client.api.code

import circlet.client.api.CodeLine
import circlet.platform.api.AttachmentUnfurlDetails
import circlet.platform.api.serialization.ApiSerializable
import kotlin.math.max
import kotlin.math.min

@ApiSerializable
data class UnfurlDetailsCodeSnippet(val anchor: CodeSnippetAnchor, val lines: List<CodeLine>) : AttachmentUnfurlDetails {
    companion object {
        private const val LinesBefore = 4
        private const val LinesBeforeMultiline = 2
        private const val LinesAfter = 2

        /**
         * Adds context lines and clamps the result to 0..totalLinesCount-1. With lineNumber 10,
         * one line, and 100 lines total, the range is 6..12. With three lines it is 8..14.
         */
        fun getSnippetLinesRange(lineNumber: Int, linesCount: Int, totalLinesCount: Int): IntRange {
            val from = max(0, lineNumber - (if (linesCount > 1) LinesBeforeMultiline else LinesBefore))
            val to = min(lineNumber + linesCount - 1 + LinesAfter, totalLinesCount - 1)
            return from..to
        }

        /**
         * Turns the range into a start and a count, so 5..7 becomes 5 and 3.
         */
        fun getSnippetLinesRange(linesRange: IntRange, totalLinesCount: Int) =
            getSnippetLinesRange(linesRange.first, linesRange.last - linesRange.first + 1, totalLinesCount)
    }
}
