/*
 * Turns one chosen diff line, or a span from one diff line to another, into line ranges for the
 * old and new sides of the file. calculateSelectedLineRanges walks the diff lines between the two
 * ends, and getSelectedLineIndices maps those number ranges onto row indices of an inline diff
 * through the top-level helper of the same name.
 */
package circlet.code.review.discussions

import circlet.client.api.FileContentDiff
import circlet.client.api.InlineDiff
import circlet.client.api.code.DiffLineNumber

data class SelectedDiffLineRange(val lineNumber: DiffLineNumber, val endLineNumber: DiffLineNumber?) {

    /**
     * Returns old-side ranges first and new-side ranges second; each list holds at most one range,
     * from the first to the last number met on that side.
     */
    fun calculateSelectedLineRanges(diff: FileContentDiff): Pair<List<ClosedRange<Int>>, List<ClosedRange<Int>>> {
        val endLineNumber = endLineNumber
        if (endLineNumber == null) {
            val oldRange = lineNumber.takeIf { it.type == DiffLineNumber.Side.OLD }
                ?.let { it.number..it.number }
            val newRange = lineNumber.takeIf { it.type == DiffLineNumber.Side.NEW }
                ?.let { it.number..it.number }
            return listOfNotNull(oldRange) to listOfNotNull(newRange)
        }

        // The start line seeds only its own side; the other side stays null until a line of that
        // side is met.
        var firstOldNumber: Int? = lineNumber.takeIf { it.type == DiffLineNumber.Side.OLD }?.number
        var firstNewNumber: Int? = lineNumber.takeIf { it.type == DiffLineNumber.Side.NEW }?.number

        var lastOldNumber: Int? = firstOldNumber
        var lastNewNumber: Int? = firstNewNumber

        // Tracks the first and last line number seen on each side of the diff
        fun processLineNumber(number: DiffLineNumber) {
            when (number.type) {
                DiffLineNumber.Side.OLD -> if (firstOldNumber == null) {
                    firstOldNumber = number.number
                    lastOldNumber = number.number
                } else {
                    lastOldNumber = number.number
                }
                DiffLineNumber.Side.NEW -> if (firstNewNumber == null) {
                    firstNewNumber = number.number
                    lastNewNumber = number.number
                } else {
                    lastNewNumber = number.number
                }
                else -> {}
            }
        }

        // Only lines strictly between start and end are visited; if the start is absent nothing is
        // visited, and if the end is absent the walk runs to the last line. Example: start OLD 5,
        // lines NEW 6 and OLD 6, end NEW 7 give old 5..6 and new 6..7.
        diff.toDiffLines()
            .asSequence()
            .dropWhile { it.number != lineNumber }
            .drop(1)
            .takeWhile { it.number != endLineNumber }
            .forEach {
                processLineNumber(it.number)
            }

        // End range is inclusive
        processLineNumber(endLineNumber)

        return lineNumberRanges(firstOldNumber, lastOldNumber) to lineNumberRanges(firstNewNumber, lastNewNumber)
    }

    fun getSelectedLineIndices(diff: InlineDiff): List<ClosedRange<Int>> {
        val (oldRanges, newRanges) = calculateSelectedLineRanges(diff)
        val oldIndices = getSelectedLineIndices(oldRanges, diff.lines) { it.oldLineNum }
        val newIndices = getSelectedLineIndices(newRanges, diff.lines) { it.newLineNum }

        return oldIndices + newIndices
    }

    /**
     * A side yields a range only if it met at least one line.
     */
    private fun lineNumberRanges(firstNumber: Int?, lastNumber: Int?): List<IntRange> =
        listOfNotNull(if (firstNumber != null && lastNumber != null) IntRange(firstNumber, lastNumber) else null)
}
