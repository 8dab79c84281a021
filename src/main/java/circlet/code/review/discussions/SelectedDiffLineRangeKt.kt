/*
 * Converts selected line-number ranges into runs of consecutive row indices in an inline diff,
 * with getLineNumber picking which side's number each row is tested by.
 */
@file:JvmName("SelectedDiffLineRangeKt")

package circlet.code.review.discussions

import runtime.code.InlineDiffLine

internal fun getSelectedLineIndices(
    selectedLines: List<ClosedRange<Int>>?,
    lines: List<InlineDiffLine>,
    getLineNumber: (InlineDiffLine) -> Int?
): List<ClosedRange<Int>> =
    selectedLines?.flatMap { linesRange ->
        val rangeIndices = lines.withIndex()

        val result = mutableListOf<IntRange>()
        var preNewSelectionIndex: Int? = null

        // Scanning starts at the index equal to the range's first number; rows inside the range
        // open or extend a run, and the next row outside closes it.
        for (pair in rangeIndices.drop(linesRange.start)) {
            if (getLineNumber(pair.value)?.let { it in linesRange } == true) {
                if (preNewSelectionIndex == null) preNewSelectionIndex = pair.index
            }
            else if (preNewSelectionIndex != null) {
                result += preNewSelectionIndex until pair.index
                preNewSelectionIndex = null
            }
        }

        // A run still open at the last row ends at the last index.
        if (preNewSelectionIndex != null) result += preNewSelectionIndex until lines.size

        result
    } ?: emptyList()
