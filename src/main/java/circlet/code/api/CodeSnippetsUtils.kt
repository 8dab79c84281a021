/*
 * Maps discussion anchors and suggested-edit line numbers to row positions inside a discussion's
 * code snippet. The public functions turn an anchor, or a DiffLineNumber tagged with a side, into
 * a new/old line pair. They then pass that pair to one private resolver. The range helpers build
 * on that resolver.
 */
package circlet.code.api

import circlet.client.api.CodeLine
import circlet.client.api.code.DiffLineNumber
import runtime.code.InlineDiffLine

/**
 * Returns null if the start anchor is not found; a missing or unresolved end anchor collapses the
 * range to the start row.
 */
fun calcDiscussionRangeInSnippet(discussion: CodeDiscussionRecord): IntRange? {
    val anchorStart = calcDiscussionLineInSnippet(discussion.snippet, discussion.anchor) ?: return null
    val anchorEnd = discussion.endAnchor?.let { calcDiscussionLineInSnippet(discussion.snippet, it) } ?: anchorStart
    return anchorStart..anchorEnd
}

fun calcSuggestionRangeInSnippet(
    diffSnippet: CodeDiscussionSnippet.InlineDiffSnippet,
    suggestion: CodeDiscussionSuggestedEdit,
): IntRange {
    return calcSuggestionRangeInSnippet(diffSnippet, suggestion.startLineIndex, suggestion.endLineIndexInclusive)
}

fun calcSuggestionRangeInSnippet(
    snippet: CodeDiscussionSnippet.InlineDiffSnippet,
    startLineIndex: Int,
    endLineIndexInclusive: Int,
): IntRange {
    val initialLineToAnchor = snippet.lines.indexOfFirst { it.type != null }
    // The range is widened to include every row whose type is set. With typed rows 3..5 and a
    // suggestion resolving to 2..7, the result is 2..7. If the start line is not found, the range
    // starts at 3.
    val diffFirstIndex = minOf(calcDiscussionLineInSnippet(snippet, DiffLineNumber.new(startLineIndex)) ?: initialLineToAnchor, initialLineToAnchor)

    val diffLastIndex = maxOf(calcDiscussionLineInSnippet(snippet, DiffLineNumber.new(endLineIndexInclusive)) ?: initialLineToAnchor, snippet.lines.indexOfLast { it.type != null })
    return diffFirstIndex..diffLastIndex
}

fun calcDiscussionLineInSnippet(snippet: CodeDiscussionSnippet?, anchor: CodeDiscussionAnchor): Int? {
    return calcDiscussionLineInSnippet(snippet, anchor.line, anchor.oldLine)
}

fun calcDiscussionLineInSnippet(snippet: CodeDiscussionSnippet?, number: DiffLineNumber): Int? {
    val newLine = number.number.takeIf { number.type == DiffLineNumber.Side.NEW }
    val oldLine = number.number.takeIf { number.type == DiffLineNumber.Side.OLD }
    return calcDiscussionLineInSnippet(snippet, newLine, oldLine)
}

private fun calcDiscussionLineInSnippet(snippet: CodeDiscussionSnippet?, anchorLine: Int?, anchorOldLine: Int?): Int? {
    // A plain snippet is contiguous, so the row is the anchor line minus the first line's index,
    // for example 42 - 40 = 2; the old line is ignored here.
    return when (snippet) {
        is CodeDiscussionSnippet.PlainSnippet -> minus(anchorLine, snippet.lines.firstOrNull()?.index)
        is CodeDiscussionSnippet.InlineDiffSnippet -> {
            // Diff rows carry both new and old numbers, so the first row that matches either side
            // wins.
            snippet.lines.mapIndexed { lineIndex, line -> lineIndex to line }.firstOrNull {
                val (_, line) = it
                (anchorLine != null && anchorLine == line.newLineNum) || (anchorOldLine != null && anchorOldLine == line.oldLineNum)
            }?.first
        }
        else -> null
    }
}

private fun minus(a: Int?, b: Int?): Int? {
    if (a == null || b == null) return null
    return a - b
}
