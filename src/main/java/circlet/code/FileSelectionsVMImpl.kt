/*
 * Tracks, for one file in a code view, the discussions attached to its lines and the transient
 * selections the user makes, and gives each line a view over both. Discussions come from an
 * externally supplied observable map plus discussions created here through drafts, with archived
 * ones dropped. Selections are the temporary ones created here followed by the additional ones
 * passed in. Each temporary selection (a share-code panel, a discussion draft or a line context
 * menu) gets a nested lifetime and a callback that removes it from temporarySelections and
 * terminates that lifetime. Per-line views are built lazily and cached by line.
 */
package circlet.code

import circlet.client.api.M2ChannelRecord
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.ReviewVM
import circlet.code.review.discussions.CodeSuggestionVMParams
import circlet.code.review.discussions.FileLineDiscussionVM
import circlet.code.review.discussions.FileLineDiscussionsVM
import circlet.code.review.discussions.FileLineDiscussionsVMImpl
import circlet.code.review.discussions.FileLinesDiscussions
import circlet.code.review.discussions.FileSelectionVM
import circlet.code.review.discussions.LineRangeBase
import circlet.code.review.discussions.TemporaryFileSelectionVM
import circlet.code.review.discussions.createFileLineDiscussionVM
import circlet.m2.ChannelsVm
import circlet.m2.channel.hasSendPermissions
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.resolve

import libraries.coroutines.extra.nested

import runtime.code.CodeLineMarkers
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.derived
import runtime.reactive.loadedProperty
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.refComparable
import runtime.reactive.toMapProperty
import runtime.reactive.unsafeGetOrNull

/**
 * rangeToLines and linesToRange convert between a range and its lines. A non-null
 * shareCodeSnippetParams makes createSelection build a share-code panel instead of a discussion
 * draft.
 */
class FileSelectionsVMImpl<TLine, TRange : LineRangeBase<TLine>>(
    ctx: VMCtx,
    private val client: KCircletClient,
    private val meRef: Ref<TD_MemberProfile>,
    private val project: Ref<PR_Project>,
    private val fileName: String,
    private val channels: ChannelsVm,
    private val realLineDiscussions: ObservableMutableMap<String, FileLineDiscussionVM<TRange, TLine>>,
    internal val rangeToLines: (TRange) -> LinkedHashSet<TLine>,
    private val linesToRange: (TLine, TLine) -> TRange,
    override val shareCodeSnippetParams: ShareCodeSnippetParams<TLine>?,
    private val getDiscussionParams: (TRange) -> CodeDiscussionParams,
    private val reviewVm: ReviewVM<*>? = null,
    private val suggestionParams: CodeSuggestionVMParams<TLine>?,
    override val context: CodeReviewEvents.ShareLinkActionContext,
    private val additionalSelections: Property<List<FileSelectionVM<TRange, TLine>>> = property(emptyList())
) : VMBase(ctx),
    FileSelectionsVM<TRange, TLine>,
    FileLinesDiscussions<TRange, TLine> {
    /**
     * Entries are never removed, so each distinct line keeps one view for this VM's lifetime. Each
     * view's derived properties still follow later changes to discussions and selections.
     */
    private val lineNumberToModel: MutableMap<TLine, FileLineDiscussionsVM<TRange, TLine>> = mutableMapOf()

    // Without a review channel commenting is always allowed
    override val commentsEnabled: Property<Boolean> = derived {
        // This also yields true while the channel is still loading, because unsafeGetOrNull gives
        // null until it is loaded.
        reviewVm?.currentChannel?.let { getLive(it) }?.unsafeGetOrNull()?.hasSendPermissions?.let { getLive(it) } ?: true
    }

    /**
     * Filled only by onDiscussionCreated in drafts and never cleared here. It lets a new
     * discussion appear before realLineDiscussions contains it.
     */
    private val recentlyCreatedDiscussions = mutableProperty<List<FileLineDiscussionVM<TRange, TLine>>>(emptyList())

    // Archived discussions are hidden
    override val discussions: Property<RefComparableMap<String, FileLineDiscussionVM<TRange, TLine>>> = run {
        // The observable map is turned into a lifetime-bound property so the derived block below
        // can read it live.
        val realLineDiscussionsMap = realLineDiscussions.toMapProperty(lifetime)
        // Recently created discussions come first and associateBy keeps the last value per key. If
        // both lists hold discussion "d1", the entry from realLineDiscussions wins.
        derived {
            (getLive(recentlyCreatedDiscussions) + getLive(realLineDiscussionsMap).values).filterNot { lineDiscussionModel ->
                getLive(lineDiscussionModel.propagatedDiscussion.discussion.property<CodeDiscussionRecord>()).archived
            }.associateBy { it.discussionId }.refComparable()
        }
    }

    /**
     * Holds only selections created by this class; each leaves the list through its own delete or
     * onClose callback.
     */
    private val temporarySelections = mutableProperty<List<TemporaryFileSelectionVM<TRange, TLine>>>(emptyList())

    override val selections: Property<List<FileSelectionVM<TRange, TLine>>> =
        derived { getLive(temporarySelections) + getLive(additionalSelections) }

    /**
     * At most one share panel exists at a time: createSelection reuses it, and its delete callback
     * clears this field.
     */
    private val shareCodeLinePanel = mutableProperty<ShareCodeLineSelectionVM<TRange, TLine>?>(null)
    /**
     * At most one context menu exists at a time, because openContextMenu closes the previous one
     * first.
     */
    private val lineWithOpenContextMenu = mutableProperty<FileLineContextMenuVM<TRange, TLine>?>(null)

    private val discussionsMap = discussions.toMapProperty(lifetime)
    /**
     * A line counts as discussed when a visible discussion covers it, or a selection whose
     * showSelectionOnly is false covers it. Highlight-only selections are left out. toSet removes
     * duplicates when several items cover the same line.
     */
    override val discussedLines = derived {
        val currentDiscussions = getLive(discussionsMap).values
        val currentSelections = getLive(selections).filterNot { getLive(it.showSelectionOnly) }
        (currentDiscussions + currentSelections).asSequence()
            .flatMap(FileSelectionsVMImplDiscussedLinesClosure1x2(this)).toSet()
    }

    override fun getDiscussionsForLine(lineNumber: TLine): FileLineDiscussionsVM<TRange, TLine> {
        // getOrPut makes repeated calls for the same line return the same instance rather than
        // building new derived properties.
        return lineNumberToModel.getOrPut(lineNumber) {
            createFileLineDiscussionsVM(lineNumber)
        }
    }

    private fun createFileLineDiscussionsVM(lineNumber: TLine): FileLineDiscussionsVM<TRange, TLine> {
        return FileLineDiscussionsVMImpl(
            lifetime, client, meRef,
            derived {
                // A discussion whose channel record is loaded with zero messages for meRef is
                // hidden from this line. A discussion whose channel is not yet loaded is still
                // shown.
                getLive(discussions).values.filter { getLive(it.lineNumbers).contains(lineNumber) }
                    .filter { fileDiscussion ->
                        // Discussions without a loaded channel are kept; others need at least one message
                        getLive(fileDiscussion.channel)?.channel?.let { getLive(it) }
                            ?.property<M2ChannelRecord>(client)?.let { getLive(it) }?.let { record ->
                                record.getMessagesCount(meRef) > 0
                            } ?: true
                    }.toList().refComparable()
            },
            derived {
                // Unlike discussedLines, this keeps highlight-only selections, so the per-line
                // view sees every selection covering the line.
                getLive(selections).filter { lineSelection ->
                    getLive(lineSelection.lineNumbers).contains(
                        lineNumber
                    )
                }.refComparable()
            },
            lineNumber
        )
    }

    override fun createSelection(
        range: TRange,
        showSelectionOnly: Boolean
    ): TemporaryFileSelectionVM<TRange, TLine> {
        // Closing first removes any open context-menu selection, so it does not stay listed next
        // to the new selection.
        closeContextMenu()

        val selectionRange = mutableProperty(range)
        val selection = shareCodeSnippetParams
            ?.let { snippetParams ->
                @Suppress("UnsafeCastFromDynamic")
                val prevValue = shareCodeLinePanel.value
                // When a panel is already open, only its range is moved to the new range. The
                // fresh selectionRange and showSelectionOnly built for this call are not used.
                if (prevValue != null) {
                    prevValue.lineNumberRange.value = range
                    prevValue
                } else {
                    // The new panel is stored in shareCodeLinePanel so the next call reuses it
                    // instead of opening a second one.
                    val vm = createShareCodeLineSelectionVM(
                        snippetParams.projectComplete,
                        snippetParams.fileName,
                        snippetParams.lineLocator,
                        snippetParams.fileContributors.value,
                        selectionRange,
                        showSelectionOnly,
                        canCreateIssues = snippetParams.canCreateIssues
                    )
                    @Suppress("UnsafeCastFromDynamic")
                    shareCodeLinePanel.value = vm
                    vm
                }
            }
            ?: createFileDiscussionDraftVM(
                selectionRange,
                showSelectionOnly
            )

        // In the reused-panel case the VM is already listed, so it is not appended again;
        // the onClose handler removes it with a single minus.
        if (selection !in temporarySelections.value) {
            temporarySelections.value = temporarySelections.value + selection
        }
        return selection
    }

    /**
     * The delete callback also clears shareCodeLinePanel, so the next createSelection builds a
     * fresh panel rather than reusing a terminated one.
     */
    private fun createShareCodeLineSelectionVM(
        projectComplete: PR_ProjectComplete,
        fileName: String,
        lineLocator: LineLocator<TLine>,
        contributors: LoadingProperty<List<Ref<TD_MemberProfile>>>,
        selectionRange: MutableProperty<TRange>,
        showSelectionOnly: Boolean,
        canCreateIssues: Boolean
    ): ShareCodeLineSelectionVMImpl<TRange, TLine> {
        return ShareCodeLineSelectionVMImpl(
            this,
            lifetime.nested(),
            client,
            meRef,
            selectionRange,
            rangeToLines,
            mutableProperty(showSelectionOnly),
            lineLocator,
            projectComplete,
            fileName,
            contributors,
            context,
            canCreateIssues,
            delete = {
                temporarySelections.value = temporarySelections.value - it
                it.lifetimeSource.terminate()
                shareCodeLinePanel.value = null
            })
    }

    /**
     * Drafts are never stored in shareCodeLinePanel, so their delete callback only removes the
     * draft and terminates its lifetime.
     */
    private fun createFileDiscussionDraftVM(
        selectionRange: MutableProperty<TRange>,
        showSelectionOnly: Boolean
    ): FileDiscussionDraftVMImpl<TRange, TLine> {
        return FileDiscussionDraftVMImpl(
            this,
            lifetime.nested(),
            client,
            selectionRange,
            rangeToLines,
            getDiscussionParams,
            mutableProperty(showSelectionOnly),
            reviewVm,
            suggestionParams,
            onDiscussionCreated = { discussion ->
                val anchor = discussion.resolve().anchor
                val propagated = PropagatedCodeDiscussion(
                    anchor,
                    discussion.resolve().endAnchor,
                    discussion
                )
                val discussionVm = createFileLineDiscussionVM(
                    lifetime,
                    client,
                    meRef,
                    channels,
                    propagated,
                    anchor.project,
                    reviewVm,
                    true,
                    selectionRange,
                    derived(FileSelectionsVMImplCreateFileDiscussionDraftVMNewDiscussionVMClosure1x1(this, selectionRange))
                )

                recentlyCreatedDiscussions.value = recentlyCreatedDiscussions.value + discussionVm
            },
            delete = {
                temporarySelections.value = temporarySelections.value - it
                it.lifetimeSource.terminate()
            })
    }

    /**
     * Runs the callback supplied when the selection was created, so removal, lifetime termination
     * and any panel or menu reset happen there.
     */
    override fun removeSelection(selection: TemporaryFileSelectionVM<TRange, TLine>) =
        selection.delete()

    override fun <TLineRenderer> openContextMenu(
        codeView: CodeView,
        lineNumber: TLine,
        lineText: String,
        lineMarkers: CodeLineMarkers,
        lineLocator: LineLocator<TLine>,
        actions: List<CodeLineContextMenuAction>
    ) {
        // Keeps a single open menu: the previous menu's selection is removed and its lifetime
        // ended before the new one is built.
        closeContextMenu()

        // A context menu always starts as a one-line range, from lineNumber to lineNumber.
        val lineRange = linesToRange(lineNumber, lineNumber)
        val selectionRange = mutableProperty(lineRange)
        // showSelectionOnly is false, so the line counts in discussedLines while the menu is open.
        // The boolean after it is true only when no share panel is open. Without snippet params,
        // contributors fall back to an already loaded empty list.
        val vm = FileLineContextMenuVM(
            this,
            lifetime.nested(),
            client,
            meRef,
            project,
            fileName,
            codeView,
            context,
            selectionRange,
            rangeToLines,
            mutableProperty(false),
            shareCodeLinePanel.value == null,
            lineNumber, lineLocator,
            lineText,
            lineMarkers,
            actions,
            shareCodeSnippetParams?.fileContributors?.value ?: loadedProperty(emptyList()),
            onClose = {
                temporarySelections.value = temporarySelections.value - it
                it.lifetimeSource.terminate()
                lineWithOpenContextMenu.value = null
            }
        )
        // Listing the menu makes its line appear in selections. Storing it in
        // lineWithOpenContextMenu lets closeContextMenu find it later.
        temporarySelections.value = temporarySelections.value + vm
        lineWithOpenContextMenu.value = vm

        // Nothing is recorded when the client has no metrics. The event marks a single-line
        // dropdown opened from the gutter.
        client.metrics?.event(CodeReviewEvents.CopyLinkToLineInCodeBrowser) {
            it[actionSource] = CodeReviewEvents.CopyLinkToLineActionSource.Gutter
            it[this.context] = this@FileSelectionsVMImpl.context
            it[multiline] = false
            it[action] = CodeReviewEvents.ShareLinkAction.OpenDropdown
        }
    }

    /**
     * Does nothing when no menu is open. Otherwise it repeats the menu's onClose steps: remove it
     * from the list, terminate its lifetime and clear the field.
     */
    override fun closeContextMenu() {
        lineWithOpenContextMenu.value?.let { lineContextMenu ->
            temporarySelections.value = temporarySelections.value - lineContextMenu
            lineContextMenu.lifetimeSource.terminate()
            lineWithOpenContextMenu.value = null
        }
    }
}
