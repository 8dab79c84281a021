/*
 * Works out which lines of an inline diff may be collapsed. Lines near changes, near discussed
 * lines and near selected lines, plus any external ranges, become reactive lists of ranges that
 * must stay visible. These lists are combined and passed, with the whole-file range, to
 * getCollapsedLinesRange, whose pair (an expand callback and the collapsed-range property) is
 * returned as is. Discussion ranges are recomputed whenever the discussed lines of the selections
 * change.
 */
package circlet.code.repositories.diff.inline

import circlet.client.api.InlineDiff
import circlet.client.api.changedLineRanges
import circlet.client.api.code.DiffLineNumber
import circlet.client.api.expandContextToScopes
import circlet.code.FileSelectionsVM
import circlet.code.repositories.diff.CollapsedLinesExpandSide
import circlet.code.repositories.diff.combineLinesRanges
import circlet.code.repositories.diff.getCollapsedLinesRange
import circlet.code.repositories.diff.getNonCollapsibleSelectedLines
import circlet.code.review.discussions.DiffLineRange
import circlet.code.review.discussions.LineRangeBase
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.RefComparableSet
import runtime.reactive.emptyRefComparableList
import runtime.reactive.property
import runtime.reactive.refComparable
import runtime.reactive.toSetProperty
import runtime.reactive.property.map
import kotlin.math.min

fun Lifetimed.getInlineDiffCollapsedLinesRange(
    diff: InlineDiff,
    selectionsVM: FileSelectionsVM<DiffLineRange, DiffLineNumber>?,
    optExternalNonCollapsibleLinesRanges: Property<RefComparableList<ClosedRange<Int>>>?,
    selectedLineIndices: List<ClosedRange<Int>>?,
    minimumNumberOfCollapsedLines: Int,
    numberOfContextLines: Int,
    expandStep: Int
) : Pair<(range: ClosedRange<Int>, expandSide: CollapsedLinesExpandSide) -> Unit, Property<List<ClosedRange<Int>>>> {
    val nonCollapsibleDiffLinesRanges = getNonCollapsibleDiffRanges(diff, numberOfContextLines)
    val nonCollapsibleDiscussionLinesRanges = getNonCollapsibleDiscussionRanges(selectionsVM, diff, numberOfContextLines)
    val nonCollapsibleSelectedLinesRanges = getNonCollapsibleSelectedLines(selectedLineIndices, numberOfContextLines)
    // A null external source becomes a constant empty property, so the combination always gets
    // four inputs.
    val externalNonCollapsibleLinesRanges: Property<RefComparableList<ClosedRange<Int>>> = optExternalNonCollapsibleLinesRanges ?: property(emptyRefComparableList())
    val nonCollapsibleLinesRanges: Property<RefComparableList<ClosedRange<Int>>> = combineLinesRanges(
        nonCollapsibleDiffLinesRanges,
        nonCollapsibleDiscussionLinesRanges,
        externalNonCollapsibleLinesRanges,
        nonCollapsibleSelectedLinesRanges
    )

    // The whole diff is a single candidate range of line indices; a 10-line diff gives 0..9.
    val fullFileLineRanges: List<ClosedRange<Int>> = listOf(0 until diff.lines.size)
    return getCollapsedLinesRange(
        nonCollapsibleLinesRanges,
        fullFileLineRanges,
        minimumNumberOfCollapsedLines,
        expandStep
    )
}

private fun getNonCollapsibleDiffRanges(
    diff: InlineDiff,
    numberOfContextLines: Int
) : Property<RefComparableList<IntRange>> {
    // Each changed range is widened by numberOfContextLines through expandContextToScopes, which
    // also receives the diff's scopes.
    val nonCollapsibleDiffRanges: List<IntRange> = diff
        .changedLineRanges()
        .map { diff.expandContextToScopes(it, numberOfContextLines, diff.scopes) }
        .ifEmpty {
            // If nothing changed, the first numberOfContextLines lines stay visible, capped at the
            // diff length: 3 context lines in a 2-line diff give 0 until 2.
            listOf(0 until min(numberOfContextLines, diff.lines.size))
        }

    return property(nonCollapsibleDiffRanges.refComparable())
}

private fun Lifetimed.getNonCollapsibleDiscussionRanges(
    selectionsVM: FileSelectionsVM<DiffLineRange, DiffLineNumber>?,
    diff: InlineDiff,
    numberOfContextLines: Int
) : Property<RefComparableList<IntRange>> {
    val nonCollapsibleDiscussionNewLines = getNonCollapsibleDiscussionLines(selectionsVM)
    val nonCollapsibleDiscussionsRanges = map(nonCollapsibleDiscussionNewLines) { discussionLines: RefComparableList<DiffLineNumber> ->
        val discussionRanges =
            discussionLines.mapNotNull { lineNumber ->
                // find the inline diff line carrying this number on the discussed side
                val linePosition = diff.lines.indexOfFirst { line ->
                    when (lineNumber.type) {
                        // A discussed line number is matched against the old or new column,
                        // depending on its side.
                        DiffLineNumber.Side.OLD -> line.oldLineNum == lineNumber.number
                        DiffLineNumber.Side.NEW -> line.newLineNum == lineNumber.number
                        else -> error("Unsupported line type in inline diff: ${lineNumber.type}")
                    }
                }
                // A discussed line with no matching diff line gets index -1 from indexOfFirst and
                // is dropped.
                if (linePosition >= 0) {
                    // Only the lower end is clamped; position 1 with 3 context lines gives 0..4.
                    IntRange((linePosition - numberOfContextLines).coerceAtLeast(0), linePosition + numberOfContextLines)
                } else {
                    null
                }
            }
        discussionRanges.refComparable()
    }

    return nonCollapsibleDiscussionsRanges
}

private fun <TRange : LineRangeBase<TLine>, TLine> Lifetimed.getNonCollapsibleDiscussionLines(
    selections: FileSelectionsVM<TRange, TLine>?
) : Property<RefComparableList<TLine>> {
    // With no selections model, no line counts as discussed; otherwise each emitted set is turned
    // into a list.
    if (selections != null) {
        val discussionLines = selections.discussedLines.toSetProperty(lifetime)

        return map(discussionLines) { lines: RefComparableSet<TLine> ->
            lines.toList().refComparable()
        }
    }

    return property(emptyRefComparableList())
}
