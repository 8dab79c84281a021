package circlet.code.review.discussions

import circlet.client.api.FileContentDiff
import circlet.client.api.InlineDiff
import circlet.client.api.SideBySideDiff
import circlet.client.api.code.DiffLineNumber

/**
 * The lines of the diff in the order they are shown. A line present on both sides is numbered on
 * the new side, a removed line on the old side. Inline lines carry no [DiffLine.line]; side-by-side
 * lines carry the line of their side, numbered by its position in that side's content.
 */
internal fun FileContentDiff.toDiffLines(): List<DiffLine> = when (this) {
    is InlineDiff -> lines.mapNotNull { line ->
        (line.newLineNum?.let { DiffLineNumber.new(it) } ?: line.oldLineNum?.let { DiffLineNumber.old(it) })
            ?.let { DiffLine(it, null) }
    }
    is SideBySideDiff -> sideBySideLines()
    else -> emptyList()
}

/**
 * Side-by-side numbers are 0-based positions in each side's content, unlike the diff's own inline
 * numbers.
 */
private fun SideBySideDiff.sideBySideLines(): List<DiffLine> {
    val oldLines = left?.lines.orEmpty()
    val newLines = right?.lines.orEmpty()
    val result = mutableListOf<DiffLine>()
    var next = 0
    // Adds new lines from where the last call stopped; never past the new content or a line
    // already added.
    fun addNew(until: Int) {
        while (next < until && next < newLines.size) {
            result += DiffLine(DiffLineNumber.new(next), newLines[next])
            next++
        }
    }
    // Sorted by right start; each fragment's removed old lines come right before the new lines it
    // spans.
    for (fragment in fragments.sortedBy { it.rightStart }) {
        addNew(fragment.rightStart)
        // Old lines beyond the old content are skipped.
        for (i in fragment.leftStart until minOf(fragment.leftEnd, oldLines.size)) {
            result += DiffLine(DiffLineNumber.old(i), oldLines[i])
        }
        addNew(fragment.rightEnd)
    }
    // New lines after the last fragment.
    addNew(newLines.size)
    return result
}
