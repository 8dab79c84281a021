package circlet.code.review.discussions

import circlet.client.api.FileContentDiff
import circlet.client.api.InlineDiff
import circlet.client.api.code.DiffLineNumber

/**
 * Works out which diff lines a range of [diff] covers, in the order the diff shows them.
 */
class DiffLineRangeCalculator(diff: FileContentDiff) {
    /**
     * The diff's line numbers in display order; positions gives each one's index there.
     */
    private val lines: List<DiffLineNumber> = diff.toDiffLines().map { it.number }
    /**
     * If a number occurs twice, its last index wins.
     */
    private val positions: Map<DiffLineNumber, Int> = lines.withIndex().associate { it.value to it.index }

    /**
     * An old-side number of a line that the diff shows on both sides, as the diff numbers it.
     */
    private val oldToShown: Map<Int, DiffLineNumber> = (diff as? InlineDiff)?.lines.orEmpty()
        .mapNotNull { line ->
            val old = line.oldLineNum
            val new = line.newLineNum
            // Only inline lines present on both sides are mapped; side-by-side diffs leave this
            // map empty.
            if (old != null && new != null) old to DiffLineNumber.new(new) else null
        }
        .toMap()

    /**
     * An old number the diff shows on the new side becomes that new number, e.g. old 7 shown as
     * new 9 gives new 9.
     */
    private fun shown(number: DiffLineNumber): DiffLineNumber =
        if (number.type == DiffLineNumber.Side.OLD && number !in positions) oldToShown[number.number] ?: number else number

    /**
     * Both ends as the diff numbers them, the earlier one first. Ends the diff does not show are
     * kept as they are and in the given order.
     */
    fun normalizeRange(range: DiffLineRange): DiffLineRange {
        val start = shown(range.start)
        val end = shown(range.endInclusive)
        val startPosition = positions[start]
        val endPosition = positions[end]
        // Swapped only when both ends are shown and the end comes first in the diff.
        return if (startPosition != null && endPosition != null && endPosition < startPosition) DiffLineRange(end, start)
        else DiffLineRange(start, end)
    }

    /**
     * Every line from the start to the end of the range; only its ends when the diff does not show
     * both of them.
     */
    fun rangeToLines(range: DiffLineRange): LinkedHashSet<DiffLineNumber> {
        val startPosition = positions[range.start]
        val endPosition = positions[range.endInclusive]
        // With an end not shown, just the two ends are returned, or one when they are equal.
        if (startPosition == null || endPosition == null) return linkedSetOf(range.start, range.endInclusive)
        // min and max let an unnormalized range still give every line between its ends.
        return LinkedHashSet(lines.subList(minOf(startPosition, endPosition), maxOf(startPosition, endPosition) + 1))
    }
}
