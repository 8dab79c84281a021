package circlet.code.review.discussions

import circlet.client.api.code.DiffLineNumber
import circlet.code.DiscussionState
import circlet.code.api.CodeDiscussionRecord
import circlet.code.discussionState
import circlet.code.review.codeIssues.FileCodeIssueVM
import circlet.platform.client.property
import libraries.coroutines.extra.Lifetimed
import runtime.code.LineMarker
import runtime.code.MarkerType
import runtime.reactive.RefComparableList
import runtime.reactive.Source
import runtime.reactive.XTrackable
import runtime.reactive.property.map

/** The states of the discussions, following their records. */
internal object FileLineDiscussionsVMDiscussionStateClosure :
        (RefComparableList<FileLineDiscussionVM<*, *>>) -> Source<List<DiscussionState>> {
    /**
     * Tracks every discussion's record, so the list updates when any of them changes. States keep
     * the order of the discussions.
     */
    override fun invoke(discussions: RefComparableList<FileLineDiscussionVM<*, *>>): Source<List<DiscussionState>> =
        discussions.map { it.propagatedDiscussion.discussion.property<CodeDiscussionRecord>() }
            .map { records -> records.map { it.discussionState } }
}

/**
 * The state a line shows: none while a draft is being written on it, else the first discussion
 * still waiting for an answer (an open suggestion or an unresolved discussion), else the first
 * discussion's state; none without discussions.
 */
internal object FileLineDiscussionsVMDiscussionStateClosure2 :
        (List<DiscussionState>, RefComparableList<FileDiscussionDraftVM<*, *>>) -> DiscussionState? {
    /**
     * For example, states [OPEN_SUGGESTION, UNRESOLVED] give OPEN_SUGGESTION, the first waiting
     * one. A line with any draft shows no state at all.
     */
    override fun invoke(states: List<DiscussionState>, drafts: RefComparableList<FileDiscussionDraftVM<*, *>>): DiscussionState? =
        if (drafts.isNotEmpty()) null
        else states.firstOrNull { it == DiscussionState.OPEN_SUGGESTION || it == DiscussionState.UNRESOLVED } ?: states.firstOrNull()
}

/** A code issue is marked in the line's text only when it tells its column. */
internal object FileLineDiscussionsVMGetCodeIssueLineMarkersClosure1x1 : (FileCodeIssueVM<*, *>) -> Boolean {
    override fun invoke(issue: FileCodeIssueVM<*, *>): Boolean = issue.issue.anchor.column != null
}

/** The highlighted issues only. */
internal class FileLineDiscussionsVMGetCodeIssueLineMarkersClosure1x2x2(private val tracker: XTrackable) : (FileCodeIssueVM<*, *>) -> Boolean {
    /**
     * Read through the tracker, so the filter runs again when an issue's highlight changes.
     */
    override fun invoke(issue: FileCodeIssueVM<*, *>): Boolean = tracker.getLive(issue.isHighlighted)
}

/**
 * The part of the line ([lineLength] characters) that [FileCodeIssueVM] covers: from its column on
 * its first line, to its end column on its last line, the whole of lines between; none for a line
 * it does not cover. Columns count from 1.
 */
internal class FileLineDiscussionsVMGetCodeIssueLineMarkersClosure1x3(
    private val vm: FileLineDiscussionsVM<DiffLineRange, DiffLineNumber>,
    private val lineLength: Int,
    private val tracker: XTrackable,
) : (FileCodeIssueVM<*, *>) -> LineMarker? {
    override fun invoke(issue: FileCodeIssueVM<*, *>): LineMarker? {
        val anchor = issue.issue.anchor
        val line = vm.lineNumber.number
        val endLine = anchor.endLine ?: anchor.line
        // A line outside the issue's span, or not among its lines in the view, gets no marker.
        if (line < anchor.line || line > endLine || !tracker.getLive(issue.lineNumbers).contains(vm.lineNumber)) return null
        // Columns go from 1-based to 0-based. For example, column 5 gives start 4, and on a line
        // of 3 characters it is clamped to 3.
        val start = if (line == anchor.line) ((anchor.column ?: 1) - 1).coerceIn(0, lineLength) else 0
        // The end is clamped to between start and the line length. For example, end column 7 on a
        // line of 10 gives 6. Without an end column, the marker runs to the end of the line.
        val end = if (line == endLine) anchor.endColumn?.let { (it - 1).coerceIn(start, lineLength) } ?: lineLength else lineLength
        return LineMarker(start, end, MarkerType.CODE_ISSUE)
    }
}

/** A suggestion's lines are drawn as a suggestion, any other discussion's as a plain one. */
internal object FileLineDiscussionsVMHighlightedRangesClosure1x2x1 : (Lifetimed, Boolean) -> CodeLineOverlayType {
    override fun invoke(lifetimed: Lifetimed, isSuggestion: Boolean): CodeLineOverlayType =
        if (isSuggestion) CodeLineOverlayType.Suggestion else CodeLineOverlayType.Default
}
