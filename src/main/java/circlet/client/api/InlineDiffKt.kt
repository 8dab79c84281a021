@file:JvmName("InlineDiffKt")

package circlet.client.api

import kotlin.math.max
import kotlin.math.min

/**
 * The runs of added or deleted lines, as ranges of line indices; unchanged lines split the runs.
 * For lines "= + + = -" this gives 1..2 and 4..4.
 */
fun InlineDiff.changedLineRanges(): List<IntRange> {
    val ranges = mutableListOf<IntRange>()
    // A start of -1 means no run is open.
    var start = -1
    lines.forEachIndexed { index, line ->
        if (line.type != null) {
            if (start < 0) start = index
        } else if (start >= 0) {
            ranges += start until index
            start = -1
        }
    }
    // A run that reaches the last line has no unchanged line to close it, so it ends at
    // lines.size.
    if (start >= 0) ranges += start until lines.size
    return ranges
}

/**
 * [range] widened by [contextLines] lines on each side within the diff's lines, and up to the first
 * line of the innermost scope that holds the change, so a change is shown under the header of its
 * enclosing declaration. Scopes are given by line indices of the diff.
 */
fun InlineDiff.expandContextToScopes(range: IntRange, contextLines: Int, scopes: List<CodeScopeRange>?): IntRange {
    val first = max(range.first - contextLines, 0)
    // Clamps to the last line, but never below range.last.
    val last = min(range.last + contextLines, max(lines.lastIndex, range.last))
    // Picks the smallest scope holding the range's first line. For scopes 2..30 and 8..20 and
    // range 10..12, this is 8..20.
    val scope = scopes?.filter { range.first in it.start..it.end }?.minByOrNull { it.end - it.start }
    // A scope only moves the start up, never down. With context 3, range 10..12 and scope 8..20
    // give 7..15.
    return min(first, scope?.start?.coerceAtLeast(0) ?: first)..last
}
