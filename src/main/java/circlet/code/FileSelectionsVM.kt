/*
 * Builds the view model for one file's line discussions and line selections, and the helpers
 * around it. createFileDiscussionsVM first builds the line discussions with createLinesDiscussions
 * and wraps them in FileSelectionsVMImpl. When a DiscussionDraftPersistence is given, it restores
 * the stored drafts into that model and then hands its selections to the persistence. Extension
 * helpers work out a discussion's state and a channel's message count. The default parameter
 * getters turn a line range into a pair of anchors on one revision of a file.
 */
package circlet.code

import circlet.client.api.M2ChannelRecord
import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeDiscussionAnchor
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeDiscussionSuggestedEditState
import circlet.code.api.DiffContext
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.ReviewVM
import circlet.code.review.discussions.CodeSuggestionVM
import circlet.code.review.discussions.CodeSuggestionVMImpl
import circlet.code.review.discussions.CodeSuggestionVMParams
import circlet.code.review.discussions.DiscussionDraftPersistence
import circlet.code.review.discussions.FileDiscussionDraftVM
import circlet.code.review.discussions.FileLinesDiscussions
import circlet.code.review.discussions.FileSelectionVM
import circlet.code.review.discussions.LineRangeBase
import circlet.code.review.discussions.TemporaryFileSelectionVM
import circlet.code.review.discussions.createLinesDiscussions
import circlet.m2.ChannelsVm
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.principals.isUser
import circlet.workspaces.ApiVersionsVm
import libraries.basics.getFileName
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLoggers
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.code.CodeLineMarkers
import runtime.reactive.Property
import runtime.reactive.VMCtx
import runtime.reactive.load
import runtime.reactive.property
import runtime.reactive.property.map

private val log = KLoggers.logger("FileSelectionsVM.kt")

/**
 * The discussions and the selections of lines (drafts of discussions, shared lines, a line's
 * menu) of one file as a code view shows it, and the commands that add and remove selections.
 */
interface FileSelectionsVM<TRange : LineRangeBase<TLine>, TLine> : FileLinesDiscussions<TRange, TLine> {
    /** What sharing selected lines needs; null where lines are not shared, as in a review. */
    val shareCodeSnippetParams: ShareCodeSnippetParams<TLine>?
    val context: CodeReviewEvents.ShareLinkActionContext

    /** Whether new discussions can be written: the review's channel may not take messages. */
    val commentsEnabled: Property<Boolean>
    // The current selections; createFileDiscussionsVM maps this property for persistence when
    // drafts are persisted.
    val selections: Property<List<FileSelectionVM<TRange, TLine>>>

    /** The lines that a discussion or a selection marks (selections shown alone left out). */
    val discussedLines: Property<Set<TLine>>

    /** Selects [range]: a share panel where lines are shared, else a draft of a discussion. */
    fun createSelection(range: TRange, showSelectionOnly: Boolean = false): TemporaryFileSelectionVM<TRange, TLine>

    fun removeSelection(selection: TemporaryFileSelectionVM<TRange, TLine>)

    /** Opens the menu of [lineNumber], closing the one open before. */
    fun <TLineRenderer> openContextMenu(
        codeView: CodeView,
        lineNumber: TLine,
        lineText: String,
        lineMarkers: CodeLineMarkers,
        lineLocator: LineLocator<TLine>,
        actions: List<CodeLineContextMenuAction>
    )

    fun closeContextMenu()
}

/**
 * Order of the checks matters: any suggested edit decides the state before resolvable or resolved
 * are looked at, so a resolved discussion with an accepted edit reports SUGGESTION_ACCEPTED. A
 * null status means the suggestion is still open. Only resolvable == false gives NOT_RESOLVABLE,
 * so a null resolvable falls through to the resolved check.
 */
public val CodeDiscussionRecord.discussionState: DiscussionState
    get() {
        val suggestedEditState = this.suggestedEdit
        return when {
            suggestedEditState != null && suggestedEditState.status == null -> DiscussionState.OPEN_SUGGESTION
            suggestedEditState != null && suggestedEditState.status == CodeDiscussionSuggestedEditState.Accepted -> DiscussionState.SUGGESTION_ACCEPTED
            suggestedEditState != null && suggestedEditState.status == CodeDiscussionSuggestedEditState.Rejected -> DiscussionState.SUGGESTION_REJECTED
            this.resolvable == false -> DiscussionState.NOT_RESOLVABLE
            this.resolved -> DiscussionState.RESOLVED
            else -> DiscussionState.UNRESOLVED
        }
    }

/**
 * Sums messageCount over participants, adding pending messages only for the participant who is
 * meRef. For example, me with 3 sent and 2 pending plus another with 4 gives 9. totalMessages is
 * used only when participants is null; an empty list gives 0.
 */
public fun M2ChannelRecord.getMessagesCount(meRef: Ref<TD_MemberProfile>): Int {
    return participants?.map {
        if (it.principal.isUser(meRef.id)) {
            it.messageCount + (it.pendingMessageCount ?: 0)
        }
        else {
            it.messageCount
        }
    }?.sum() ?: totalMessages
}

private fun defaultGetLineNumber(anchorFrom: CodeDiscussionAnchor, anchorTo: CodeDiscussionAnchor?): Pair<FileLineRange, LinkedHashSet<Int>>? {
    val from = anchorFrom.line ?: return null
    val to = anchorTo?.line ?: from
    val range = from..to
    return FileLineRange(range) to LinkedHashSet(range.toList())
}

public suspend fun <TRange : LineRangeBase<TLine>, TLine> VMCtx.createFileDiscussionsVM(
    client: KCircletClient,
    channels: ChannelsVm,
    meRef: Ref<TD_MemberProfile>,
    persistence: DiscussionDraftPersistence<TRange, TLine>?,
    project: Ref<PR_Project>,
    filePath: FileContentPath,
    alternativeFilePath: FileContentPath? = null,
    showDiscussions: Property<Boolean>?,
    discussionMap: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    getDiscussionParams: (TRange) -> CodeDiscussionParams,
    getRange: (CodeDiscussionAnchor, CodeDiscussionAnchor) -> Pair<TRange, LinkedHashSet<TLine>>?,
    reviewVm: ReviewVM<*>?,
    rangeToLines: (TRange) -> LinkedHashSet<TLine>,
    linesToRange: (TLine, TLine) -> TRange,
    shareCodeSnippetParams: ShareCodeSnippetParams<TLine>?,
    suggestion: CodeSuggestionVMParams<TLine>?,
    context: CodeReviewEvents.ShareLinkActionContext,
    additionalSelections: Property<List<FileSelectionVM<TRange, TLine>>> = property(emptyList())
): FileSelectionsVM<TRange, TLine> {
    // The range getter and the showDiscussions flag go to the line discussions, not to the
    // selections model.
    val lineDiscussions = createLinesDiscussions(this, client, meRef, channels, filePath, alternativeFilePath, discussionMap, reviewVm, showDiscussions, getRange)

    val result = FileSelectionsVMImpl(
        this,
        client,
        meRef,
        project,
        getFileName(filePath.filePath),
        channels,
        lineDiscussions,
        rangeToLines,
        linesToRange,
        shareCodeSnippetParams,
        getDiscussionParams,
        reviewVm,
        suggestion,
        context,
        additionalSelections
    )

    // Without persistence, no drafts are restored or saved.
    if (persistence == null) {
        return result
    }

    // restore the persisted draft texts, then keep persisting the current selections
    val storedSelections = persistence.load()
    // Each stored pair is a range and its draft text. The cast relies on createSelection returning
    // a discussion draft, which its contract gives only where lines are not shared.
    storedSelections?.forEach { selection ->
        (result.createSelection(selection.first) as FileDiscussionDraftVM<TRange, TLine>).text.value = selection.second
    }
    // Restoring runs before this, so the restored drafts are already among the selections handed
    // to dump.
    val selectableToDraft = map(result.selections, FileSelectionsVMCreateFileDiscussionsVMClosure3<TRange, TLine>())
    persistence.dump(selectableToDraft)

    return result
}

public fun <TLine, TRange : LineRangeBase<TLine>> FileDiscussionDraftVM<TRange, TLine>.doToggleSuggestion(
    lifetime: Lifetime,
    suggestionParams: CodeSuggestionVMParams<TLine>?,
    suggestion: MutableProperty<LoadingProperty<CodeSuggestionVM>?>,
    enabled: Boolean
) {
    // Without suggestion parameters, toggling in either direction does nothing.
    if (suggestionParams == null) return

    if (enabled) {
        // An existing suggestion, loaded or still loading, is kept, so enabling twice loads only
        // once. The new one is bound to the given lifetime and built for this draft's lineNumbers.
        if (suggestion.value == null) {
            suggestion.value = lifetime.load {
                CodeSuggestionVMImpl.create(this.lifetime, suggestionParams, lineNumbers)
            }
        }
    }
    else {
        // Disabling drops the suggestion outright.
        suggestion.value = null
    }
}

public fun getDefaultDiscussionParams(
    project: ProjectKey,
    repo: String,
    filePath: String,
    revision: String,
    range: IntRange,
    apiFlags: ApiVersionsVm,
    diffContext: DiffContext?
): CodeDiscussionParams {
    return CodeDiscussionParams(
        anchor = anchor(project, repo, revision, filePath, apiFlags, range.first),
        endAnchor = anchor(project, repo, revision, filePath, apiFlags, range.last),
        diffContext = diffContext
    )
}

public fun getDefaultDiscussionParamsGetter(
    project: ProjectKey,
    repo: String,
    revision: String,
    filePath: String,
    apiFlags: ApiVersionsVm,
    diffContext: DiffContext? = null
): (FileLineRange) -> CodeDiscussionParams {
    // The getter captures everything but the range. Its parameters come in the order repo,
    // revision, filePath, while getDefaultDiscussionParams takes filePath before revision, so the
    // call swaps them.
    return { getDefaultDiscussionParams(project, repo, filePath, revision, it.range, apiFlags, diffContext) }
}

public fun getDefaultDiscussionParamsGetter(
    path: FileRevisionContentPath,
    apiFlags: ApiVersionsVm,
    diffContext: DiffContext? = null
): (FileLineRange) -> CodeDiscussionParams {
    // Unpacks the project, repo, revision and path from the content path.
    return getDefaultDiscussionParamsGetter(path.projectKey, path.repo, path.revision, path.filePath, apiFlags, diffContext)
}

private fun anchor(project: ProjectKey, repo: String, revision: String, filePath: String, apiFlags: ApiVersionsVm, lineNumber: Int): CodeDiscussionAnchor {
    // The path is normalized according to the API flags before it goes into the anchor; the last
    // argument is always null here.
    return CodeDiscussionAnchor(project, repo, revision, filePath.normalizeFilePath(apiFlags), lineNumber, null)
}
