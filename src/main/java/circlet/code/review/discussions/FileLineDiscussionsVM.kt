/*
 * Derives what one line of a reviewed file shows from the discussions and selections around it.
 * The functions on Lifetimed build derived properties that read their inputs through live, so they
 * recompute when those inputs change, and they are tied to the receiver's lifetime. The extension
 * lambdas on the interface run inside an XTrackable context and compute code-issue flags and line
 * markers. toggleCodeIssuesCollapsed acts once on the current values and does not track them.
 */
package circlet.code.review.discussions

import circlet.client.api.TD_MemberProfile
import circlet.client.api.code.CodeAnalysisToolType
import circlet.client.api.code.DiffLineNumber
import circlet.code.DiscussionState
import circlet.code.getMessagesCount
import circlet.code.review.codeIssues.FileCodeIssueVM
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import libraries.coroutines.extra.Lifetimed
import runtime.code.LineMarker
import runtime.reactive.Property
import runtime.reactive.XTrackable
import runtime.reactive.combineLatest
import runtime.reactive.derived
import runtime.reactive.refComparable
import runtime.reactive.RefComparableList
import runtime.reactive.switchMap
import runtime.reactive.toPropertyUnsafe
import runtime.reactive.property.map

/**
 * What a line ([lineNumber]) of a file shows of the discussions and selections on it: those that
 * cover it, those that end on it, the ranges they mark, the discussions' state and their messages.
 */
interface FileLineDiscussionsVM<TRange : LineRangeBase<TLine>, TLine> {
    val lineNumber: TLine
    val intersectingDiscussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>>
    val intersectingSelections: Property<RefComparableList<FileSelectionVM<TRange, TLine>>?>
    val endLineDiscussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>?>
    val endLineSelections: Property<RefComparableList<FileSelectionVM<TRange, TLine>>?>
    val highlightedRanges: Property<RefComparableList<DiscussionLineRange<TRange, TLine>>>
    val discussionState: Property<DiscussionState?>
    val messageCounter: Property<Int>
}

/**
 * The lambda must run in a tracking context. It is true only when a selection ending on this line
 * is a FileCodeIssueVM whose issueType is AiAssistant. A null selection list gives false.
 */
internal val FileLineDiscussionsVM<*, *>.hasAiCodeIssues: XTrackable.() -> Boolean
    get() = { endLineSelections.live?.filterIsInstance<FileCodeIssueVM<*, *>>()?.any { it.issueType == CodeAnalysisToolType.AiAssistant } ?: false }

/**
 * Markers are produced only for lines on the NEW side of a diff. Every other side gets an empty
 * list, so code issues are drawn on new code only.
 */
internal fun FileLineDiscussionsVM<DiffLineRange, DiffLineNumber>.getCodeIssueLineMarkers(lineLength: Int): XTrackable.() -> List<LineMarker> = {
    if (lineNumber.type != DiffLineNumber.Side.NEW) emptyList()
    else {
        val issues = intersectingSelections.live
            ?.asSequence()
            ?.filterIsInstance<FileCodeIssueVM<*, *>>()
            ?.filter(FileLineDiscussionsVMGetCodeIssueLineMarkersClosure1x1)
        // When at least one issue is highlighted, a further filter narrows the list. Otherwise
        // every issue is kept. A null selection list still ends as an empty list through orEmpty.
        issues
            ?.let { if (it.any { l -> l.isHighlighted.live }) it.filter(FileLineDiscussionsVMGetCodeIssueLineMarkersClosure1x2x2(this)) else it }
            ?.mapNotNull(FileLineDiscussionsVMGetCodeIssueLineMarkersClosure1x3(this@getCodeIssueLineMarkers, lineLength, this))
            ?.toList()
            .orEmpty()
    }
}

/**
 * This reads value rather than live, so calling it sets up no dependency. It works on the code
 * issues as they are at the moment of the call.
 */
internal fun FileLineDiscussionsVM<DiffLineRange, DiffLineNumber>.toggleCodeIssuesCollapsed() {
    val issues = intersectingSelections.value?.filterIsInstance<FileCodeIssueVM<*, *>>()
    // All issues are set to the same state. If any issue is collapsed, false is passed to each
    // one; if none is, true is passed. For example, with two issues of which one is collapsed,
    // both receive false.
    val anyIsCollapsed = issues?.any { it.isCollapsed.value } ?: false
    issues?.forEach { it.toggleCollapsed(!anyIsCollapsed) }
}

/**
 * Collapsed discussions are left out, but selections are never filtered. In the result, discussion
 * ranges come first and selection ranges follow.
 */
internal fun <TLine, TRange : LineRangeBase<TLine>> Lifetimed.highlightedRanges(
    intersectingDiscussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>>,
    intersectingSelections: Property<RefComparableList<FileSelectionVM<TRange, TLine>>?>,
): Property<RefComparableList<DiscussionLineRange<TRange, TLine>>> = lifetime.derived {
    val discussions = intersectingDiscussions.live
        .filter { !it.isCollapsed.live }
        .map {
            // Discussion entries carry a discussionId and a null selection, while selection
            // entries carry the reverse. This lets consumers tell which source a range came from.
            DiscussionLineRange<TRange, TLine>(
                lineNumberRange = it.lineNumberRange.live,
                lineNumbers = it.lineNumbers.live,
                selection = null,
                discussionId = it.discussionId,
                isHighlighted = it.isHighlighted,
                type = map(it.isSuggestion, FileLineDiscussionsVMHighlightedRangesClosure1x2x1)
            )
        }
    val selections = (intersectingSelections.live ?: emptyList())
        .map {
            DiscussionLineRange<TRange, TLine>(
                lineNumberRange = it.lineNumberRange.live,
                lineNumbers = it.lineNumbers.live,
                selection = it,
                discussionId = null,
                isHighlighted = it.isHighlighted,
                type = it.type
            )
        }
    refComparable(discussions + selections)
}

fun <TLine, TRange : LineRangeBase<TLine>> Lifetimed.intersectingDiscussions(
    discussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>?>,
) = derived {
    // distinctBy keeps the first entry for each discussionId. A null input yields an empty list,
    // not null.
    refComparable((discussions.live ?: emptyList()).distinctBy { it.discussionId })
}

/**
 * This keeps the selections whose range ends exactly on lineNumber. Unlike
 * intersectingDiscussions, a null input stays null.
 */
internal fun <TRange : LineRangeBase<TLine>, TLine> Lifetimed.endLineSelections(
    selections: Property<Collection<FileSelectionVM<TRange, TLine>>?>,
    lineNumber: TLine,
) =
    derived { selections.live?.filter { it.lineNumberRange.live.endInclusive == lineNumber }?.let(::refComparable) }

/**
 * Works like endLineSelections, but for discussions: a null input stays null, and an empty match
 * gives an empty list.
 */
internal fun <TRange : LineRangeBase<TLine>, TLine> Lifetimed.endLineDiscussions(
    discussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>?>,
    lineNumber: TLine,
) =
    derived { discussions.live?.filter { it.lineNumberRange.live.endInclusive == lineNumber }?.let(::refComparable) }

internal fun <TRange : LineRangeBase<TLine>, TLine> Lifetimed.discussionState(
    discussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>>,
    drafts: Property<RefComparableList<FileDiscussionDraftVM<TRange, TLine>>>,
): Property<DiscussionState?> {
    // switchMap re-subscribes to the state of each discussion whenever the list changes. The
    // result is then combined with the latest drafts and bound to the lifetime.
    val discussionsState = discussions.switchMap(FileLineDiscussionsVMDiscussionStateClosure).combineLatest(
        drafts,
        FileLineDiscussionsVMDiscussionStateClosure2
    ).toPropertyUnsafe(lifetime)
    return discussionsState
}

internal fun <TRange : LineRangeBase<TLine>, TLine> Lifetimed.discussionLineMessageCounter(
    discussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>?>,
    client: KCircletClient,
    meRef: Ref<TD_MemberProfile>,
): Property<Int> = derived {
    // Discussions whose channel or resolved property is not yet available are skipped, and a null
    // list gives 0. For example, if one discussion has no channel and the others count 2 and 5
    // messages, the total is 7.
    discussions.live
        ?.mapNotNull { it.channel.live?.channel?.live?.property(client)?.live }
        ?.map { it.getMessagesCount(meRef) }
        ?.sum()
        ?: 0
}
