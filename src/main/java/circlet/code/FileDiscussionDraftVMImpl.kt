/*
 * Holds the state of an unsent code discussion that is anchored to a selected line range, and
 * sends it to the code review service. The text, the submitting flag and an optional code
 * suggestion are reactive properties. suggestionUnavailabilityReason is derived from the review,
 * its state, the user's permission and the selected lines, and an init effect turns the suggestion
 * off whenever a reason appears. submit turns the current range into anchors, creates the
 * discussion with any suggested edit, reports the new discussion and then removes the draft
 * through the owner's delete callback.
 */
package circlet.code

import circlet.client.api.Attachment
import circlet.client.api.ReviewIdentifier
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeDiscussionSuggestedEditRequest
import circlet.code.api.CodeReviewState
import circlet.code.api.CreateSuggestedEdit
import circlet.code.api.MergeRequestRecord
import circlet.code.api.impl.codeReviewService
import circlet.code.review.ReviewVM
import circlet.code.review.discussions.CodeLineOverlayType
import circlet.code.review.discussions.CodeSuggestionUnavailabilityReason
import circlet.code.review.discussions.CodeSuggestionVM
import circlet.code.review.discussions.CodeSuggestionVMParams
import circlet.code.review.discussions.FileDiscussionDraftVM
import circlet.code.review.discussions.LineRangeBase
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import libraries.klogging.KLoggers
import runtime.reactive.IVMBase
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.Source
import runtime.reactive.derived
import runtime.reactive.effect
import runtime.reactive.mutableProperty
import runtime.reactive.rendezvousSource
import runtime.reactive.unsafeGetOrNull
import runtime.Ui

/**
 * Used in this file only to report a failed submit.
 */
private val log = KLoggers.logger("FileDiscussionDraftVMImpl.kt")

class FileDiscussionDraftVMImpl<TRange : LineRangeBase<TLine>, TLine>(
    parentVM: IVMBase,
    lifetimeSource: LifetimeSource,
    private val client: KCircletClient,
    lineNumberRange: MutableProperty<TRange>,
    rangeToLines: (TRange) -> LinkedHashSet<TLine>,
    private val getDiscussionParams: (TRange) -> CodeDiscussionParams,
    showSelectionOnly: MutableProperty<Boolean>,
    private val reviewVm: ReviewVM<*>? = null,
    private val suggestionParams: CodeSuggestionVMParams<TLine>?,
    private val onDiscussionCreated: suspend (discussion: Ref<CodeDiscussionRecord>) -> Unit,
    private val delete: (FileDiscussionDraftVMImpl<TRange, TLine>) -> Unit
) : FileSelectionVMImpl<TRange, TLine>(parentVM, lifetimeSource, lineNumberRange, rangeToLines, showSelectionOnly), FileDiscussionDraftVM<TRange, TLine> {
    override val text = mutableProperty("")
    override val isSubmitting = mutableProperty(false)
    override val focusSource = rendezvousSource(Source.just(Unit), lifetime)

    // Checks run in order: no review VM or a review that is not a merge request, then a closed
    // merge request, then a missing CreateSuggestedEdit permission, then lines that cannot take a
    // suggestion. Null means suggesting is allowed. For example, an opened merge request with the
    // permission but null suggestionParams gives NO_LINES_TO_SUGGEST, because null is not equal to
    // true.
    override val suggestionUnavailabilityReason = derivedLoading {
        val reviewVm = reviewVm ?: return@derivedLoading CodeSuggestionUnavailabilityReason.NOT_MERGE_REQUEST
        val projectComplete = getLiveLoaded(reviewVm.projectComplete)
        val lineNumbers = getLive(lineNumbers)

        val review = getLive(property(reviewVm.reviewRef))
        when {
            review !is MergeRequestRecord -> CodeSuggestionUnavailabilityReason.NOT_MERGE_REQUEST
            review.state != CodeReviewState.Opened -> CodeSuggestionUnavailabilityReason.MERGE_REQUEST_IS_CLOSED
            !reviewVm.permissions.hasPermission(projectComplete, CreateSuggestedEdit) -> CodeSuggestionUnavailabilityReason.NO_PERMISSION
            suggestionParams?.canSuggest(lineNumbers) != true -> CodeSuggestionUnavailabilityReason.NO_LINES_TO_SUGGEST
            else -> null
        }
    }

    private val suggestionLifetimes = SequentialLifetimes(lifetime)

    override val suggestion = mutableProperty<LoadingProperty<CodeSuggestionVM>?>(null)

    override val isSuggestion: Property<Boolean> = derived { getLive(suggestion) != null }

    // This is null when there are no suggestion params. Otherwise it is the size of the range the
    // params derive from the selected lines.
    override val suggestionLinesCount: Property<Int?> = derived {
        val lines = getLive(lineNumbers)

        suggestionParams?.toRange(lines)?.count()
    }

    override val type = derived<CodeLineOverlayType> {
        when (getLive(suggestion)) {
            null -> CodeLineOverlayType.Default
            else -> CodeLineOverlayType.Suggestion
        }
    }

    init {
        // Turn the suggestion off as soon as suggesting becomes unavailable
        effect {
            // Only a loaded, non-null reason disables the suggestion. While the reason is loading,
            // the suggestion is left as it is.
            when (val loadingReason = getLive(suggestionUnavailabilityReason)) {
                is LoadingValue.Loaded -> {
                    loadingReason.value?.let {
                        toggleSuggestion(false)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun submit(decoratedText: String, attachments: List<Attachment>, pending: Boolean?) {
        // This throws at once on the caller's thread, before any coroutine is launched.
        reviewVm ?: error("Cannot create discussion without review")

        parentVM.launch(Ui) {
            // A call made while another submission is in progress returns without sending
            // anything.
            if (isSubmitting.value) {
                return@launch
            }

            // This lifetime only scopes the loader. It is terminated in finally, so the loader
            // ends on both success and failure.
            val lt = parentVM.lifetime.nested()
            showLoader(lt)
            try {
                isSubmitting.value = true

                // Anchors are taken from the range that is selected when the coroutine runs.
                val (anchor, endAnchor, diffContext) = getDiscussionParams(lineNumberRange.value)
                // A null pending flag is sent as true. A suggested edit is attached only when a
                // suggestion exists and its VM has loaded. It uses the editable range's start and
                // endInclusive and the current snippet text.
                val id = client.api.codeReviewService().createDiscussion(
                    anchor,
                    endAnchor,
                    decoratedText,
                    attachments,
                    diffContext,
                    pending ?: true,
                    ReviewIdentifier.Id(reviewVm.reviewRef.id),
                    suggestion.value?.value?.unsafeGetOrNull()?.let {
                        CodeDiscussionSuggestedEditRequest(
                            arcFilePath = it.path,
                            baseCommit = it.commitId,
                            editingPlaceStartLine = it.editableRange.value.start,
                            editingPlaceEndLine = it.editableRange.value.endInclusive,
                            newCode = it.snippetContent.value
                        )
                    }
                )

                // The new discussion is reported before the draft removes itself. If either step
                // throws, the catch below handles it.
                onDiscussionCreated(id)
                delete()
            }
            catch (e: Throwable) {
                log.error(e) { "An exception occurred while trying to create a code discussion" }
                // Any Throwable is logged and passed to handleFailure, and the draft stays in
                // place. The finally block resets isSubmitting so that submit can be called again.
                handleFailure(e)
            }
            finally {
                isSubmitting.value = false
                lt.terminate()
            }
        }
    }

    override fun delete() {
        // This passes the draft to the owner's callback, which decides how the draft is removed.
        delete(this)
    }

    // Each call takes a fresh lifetime from suggestionLifetimes, so every enable or disable runs
    // in its own lifetime under this VM's lifetime.
    override fun toggleSuggestion(enabled: Boolean) {
        doToggleSuggestion(
            lifetime = suggestionLifetimes.next(),
            suggestionParams = suggestionParams,
            suggestion = suggestion,
            enabled = enabled,
        )
    }
}
