/*
 * Builds the view model for a review's changes from three user choices: which commits are
 * selected, whether only changes owned by the current user are shown, and, for opened merge
 * requests only, whether the merge preview is shown. Each choice starts from the initial view
 * scope or from values stored per review, and every later change launches a coroutine on Ui with
 * the persistence object. A derived property reads the selection and the merge-preview value and
 * yields the files model. ReviewChangesVMImpl then derives the changes tree, discussions and
 * readiness from that loaded model, and its commands change the shared selection property.
 */
package circlet.code.review.changes

import circlet.client.api.MergeRequestViewScope
import circlet.client.api.PR_Project
import circlet.client.api.getIdentifier
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewService
import circlet.code.api.FileSetInReview
import circlet.code.api.GitCommitWithMessageUnfurls
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.ReviewCommitIn
import circlet.code.api.getIdentifier
import circlet.code.api.impl.codeReviewService
import circlet.code.api.impl.codeViewInternalService
import circlet.code.commitList.CommitListVM
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.ObservableMutableMap
import runtime.reactive.lastLoadedValueOrDefault
import runtime.reactive.load
import runtime.reactive.mapLoading
import circlet.code.FullCommitId
import circlet.code.api.CodeReviewState
import circlet.code.api.MergeRequestRecord
import circlet.code.api.RevisionsInReview
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.ReviewParticipantVM
import circlet.code.review.ReviewVM
import circlet.code.toRepositoryCommitId
import circlet.common.commits.RepositoryCommitId
import circlet.platform.client.resolve
import circlet.platform.metrics.product.Metrics
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.persistence.Persistence
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.awaitNotNull
import runtime.reactive.derived
import runtime.reactive.derivedLoading
import runtime.reactive.filter
import runtime.reactive.forEach
import runtime.reactive.mutableProperty

/**
 * Returns the changes VM together with the same filesModelAsync it was given, so callers can use
 * the typed files model directly. It suspends until the review's participant model is non-null,
 * because showOnlyChangesOwnedByMeProperty waits for it.
 */
suspend fun <T : ReviewFilesVM<*>> Lifetimed.createReviewChangesVM(
    reviewVm: ReviewVM<*>,
    persistence: Persistence,
    initialViewScope: MergeRequestViewScope?,
    commits: List<RevisionsInReview>,
    getReviewFilesModel: (Lifetimed, Boolean?, Set<FullCommitId>, ShowOnlyChangesOwnedByMe) -> LoadingProperty<T>
): Pair<ReviewChangesVM, LoadingProperty<T>> {
    // The cast yields null for any review that is not a merge request; that null decides both the
    // metrics review type and whether a merge-preview toggle exists.
    val mergeReqRecord = reviewVm.reviewRef.resolve() as? MergeRequestRecord
    // Everything stored here is keyed by the review id, so each review keeps its own selection and
    // toggles.
    val changesSubsetPersistence = ReviewChangesSubsetPersistence(persistence, reviewVm.reviewRef.id)

    val selectedRevisions = selectedRevisionsProperty(initialViewScope, commits, changesSubsetPersistence)
    val reviewType = if (mergeReqRecord != null) CodeReviewEvents.ReviewType.MergeRequest else CodeReviewEvents.ReviewType.CommitSetReview
    val showOnlyChangesOwnedByMe = showOnlyChangesOwnedByMeProperty(
        changesSubsetPersistence, reviewVm.reviewParticipantModel, reviewType, reviewVm.client.metrics
    )
    // Stays null for commit-set reviews and for merge requests in any state other than Opened, so
    // showMergePreview?.live below reads null and no toggle is stored.
    val showMergePreview =
        if (mergeReqRecord == null || mergeReqRecord.state != CodeReviewState.Opened) null
        else showMergePreviewProperty(changesSubsetPersistence, initialViewScope)

    // Reading selectedRevisions.live and showMergePreview?.live subscribes this property to both,
    // so a new selection or preview setting recomputes it. The inner property is built under this
    // computation's lifetime.
    val filesModelProperty = derived {
        val selectedRevisionsVal = selectedRevisions.live
        val mergePreviewVal = showMergePreview?.live
        val fullFileModelLfmd = lifetime

        // Start empty for each recomputation; the inner derived property is handed both holders
        // along with the captured lifetime.
        val fileModelVM = mutableProperty<LoadingProperty<T>?>(null)
        val ownedChangesFileModelVM = mutableProperty<LoadingProperty<T>?>(null)

        derived(
            false,
            ReviewChangesVMImplCreateReviewChangesVMFilesModelPropertyClosure1x1(
                showOnlyChangesOwnedByMe, reviewVm, ownedChangesFileModelVM, fileModelVM, fullFileModelLfmd,
                mergePreviewVal, selectedRevisionsVal, getReviewFilesModel, commits
            )
        )
    }
    // Unwraps three levels: the derived property, the inner derived property it holds, and the
    // loaded files model inside that.
    val filesModelAsync = derivedLoading {
        filesModelProperty.live.live.liveLoaded
    }

    val reviewChangesVm = ReviewChangesVMImpl(lifetime, reviewVm.client, reviewVm.apiFlags, reviewVm.projectRef, reviewVm.reviewRef, commits,
        selectedRevisions, showOnlyChangesOwnedByMe, showMergePreview, filesModelAsync, reviewVm::reload
    )
    return reviewChangesVm to filesModelAsync
}

// show merge preview property is enabled only when review is opened
private suspend fun Lifetimed.showMergePreviewProperty(
    persistence: ReviewChangesSubsetPersistence,
    initialViewScope: MergeRequestViewScope?
): MutableProperty<Boolean> {
    // An explicit view scope takes priority over the stored value. With no scope or another kind
    // of scope, the stored value is used, and true is the default when nothing was stored.
    val initialShowMergePreview = when (initialViewScope) {
        is MergeRequestViewScope.MergePreview -> true
        is MergeRequestViewScope.Commits -> false
        else -> {
            persistence.loadMergePreview() ?: true
        }
    }
    val showMergePreview = mutableProperty(initialShowMergePreview)
    forEach(showMergePreview.changes) { newShowMergePreview ->
        launch(Ui, block = ReviewChangesVMImplShowMergePreviewPropertyClosure2x1x1(persistence, newShowMergePreview))
    }
    return showMergePreview
}

suspend fun Lifetimed.selectedRevisionsProperty(
    initialViewScope: MergeRequestViewScope?,
    commits: List<RevisionsInReview>,
    persistence: ReviewChangesSubsetPersistence?
): MutableProperty<Set<RepositoryCommitId>> {
    // With a Commits scope, a review commit is selected when its id starts with any id in the
    // scope, so shortened ids also match. With any other scope, the when yields null and the
    // fallback reads the stored commit ids, or an empty set.
    val selectedCommits = when (initialViewScope) {
        is MergeRequestViewScope.Commits -> {
            getSelectedCommits(commits) { r -> initialViewScope.commits.any { commitId -> r.commitId.startsWith(commitId) } }
        }
        else -> null
    } ?: getSelectedCommits(commits, persistence?.loadCommitIds() ?: emptySet())
    val selectedCommitsProp = mutableProperty(selectedCommits)
    // Each new selection recomputes the full list of commit ids across all repositories and turns
    // it into the set of ids that are not selected.
    forEach(selectedCommitsProp.changes) { selectedRevs ->
        val allRevisions = commits.flatMap { revs -> revs.commits.map { it.toRepositoryCommitId() } }
        // persist the revisions that are not selected
        val excludedRevisions = allRevisions.filter { it !in selectedRevs }.toSet()
        // Persistence is optional here; without it the selection still updates but nothing is
        // stored.
        if (persistence != null) {
            launch(Ui, block = ReviewChangesVMImplSelectedRevisionsPropertyClosure3x1x1x1(persistence, excludedRevisions))
        }
    }
    return selectedCommitsProp
}

private suspend fun Lifetimed.showOnlyChangesOwnedByMeProperty(
    persistence: ReviewChangesSubsetPersistence,
    participantModel: Property<ReviewParticipantVM?>,
    reviewType: CodeReviewEvents.ReviewType,
    metricsService: Metrics?
): MutableProperty<Boolean> {
    // Suspends until a participant model exists, so hasOwnedFiles below reflects a real
    // participant rather than the null default.
    participantModel.awaitNotNull(lifetime)
    val meParticipantModel = derived { participantModel.live?.meParticipant?.live }
    // Falls back to false when there is no participant or no current-user participant.
    val hasOwnedFiles = derived { meParticipantModel.live?.hasOwnedFiles ?: false }
    // The stored setting is consulted only when the user owns files; otherwise the toggle starts
    // off regardless of what was stored.
    val initialShowOnlyChangesOwnedByMe = if (!hasOwnedFiles.value) {
        false
    } else {
        persistence.loadShowOnlyChangesOwnedByMe() ?: false
    }
    val showOnlyChangesOwnedByMe = mutableProperty(initialShowOnlyChangesOwnedByMe)
    // Changes of hasOwnedFiles that pass the filter force the toggle back to false.
    forEach(hasOwnedFiles.changes.filter(ReviewChangesVMImplShowOnlyChangesOwnedByMePropertyClosure2x1)) { showOnlyChangesOwnedByMe.value = false }
    forEach(showOnlyChangesOwnedByMe.changes) { newShowOnlyOwnedFiles ->
        launch(Ui, block = ReviewChangesVMImplShowOnlyChangesOwnedByMePropertyClosure2x3x1(persistence, newShowOnlyOwnedFiles, metricsService, reviewType))
    }
    return showOnlyChangesOwnedByMe
}

/**
 * Flattens commits across repositories, keeps those passing the selection-based filter, and pairs
 * each with its repository. The result is a set, so duplicates collapse.
 */
fun getFullCommitIds(commits: List<RevisionsInReview>, selectedRevisionsVal: Set<RepositoryCommitId>): Set<FullCommitId> =
    commits.asSequence().flatMap { (repository, repositoryCommits) ->
        repositoryCommits.asSequence()
            .filter(ReviewChangesVMImplGetFullCommitIdsClosure1x1(selectedRevisionsVal))
            .map(ReviewChangesVMImplGetFullCommitIdsClosure1x2(repository))
    }.toSet()

internal fun <T : ReviewFilesVM<*>> Lifetimed.getReviewFilesModelWithLoadedTree(
    getReviewFilesModel: (Lifetimed, Boolean?, Set<FullCommitId>, ShowOnlyChangesOwnedByMe) -> LoadingProperty<T>,
    commits: List<RevisionsInReview>,
    showOnlyChangesOwnedByMe: MutableProperty<Boolean>,
    mergePreviewVal: Boolean?,
    selectedRevisionsVal: Set<RepositoryCommitId>,
    ownedChangesFilterAvailable: Boolean
): LoadingProperty<T> {
    val modelProperty = getReviewFilesModel(
        this,
        mergePreviewVal,
        getFullCommitIds(commits, selectedRevisionsVal),
        ShowOnlyChangesOwnedByMe.fromProperty(ownedChangesFilterAvailable, showOnlyChangesOwnedByMe)
    )
    // the model counts as loaded only once its changes tree is loaded too
    return derivedLoading {
        // apply returns the files model itself; the tree is read only so that loading also waits
        // for it.
        modelProperty.liveLoaded.apply { changesTreeModel.liveLoaded }
    }
}

/**
 * The changes of a review's selected commits ([selectedRevisions]): the files model for the
 * selection ([filesModelAsync]) with its tree and discussions, the review's commit list, and the
 * selection's commands. [reload] loads the review again after its commits changed.
 */
class ReviewChangesVMImpl(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    private val apiFlags: ApiVersionsVm,
    val projectRef: Ref<PR_Project>,
    val reviewRef: Ref<out CodeReviewRecord>,
    private val commits: List<RevisionsInReview>,
    private val selectedRevisions: MutableProperty<Set<RepositoryCommitId>>,
    override val showOnlyChangesOwnedByMe: MutableProperty<Boolean>,
    override val showMergePreview: MutableProperty<Boolean>?,
    private val filesModelAsync: LoadingProperty<ReviewFilesVM<*>>,
    private val reload: () -> Unit,
) : ReviewChangesVM, Lifetimed {
    /** The commits that selecting all selects (the unreachable ones only when there are no others). */
    private val allRevisions: Set<RepositoryCommitId> = getSelectedCommits(commits) { true }

    /**
     * Exposes the same mutable property read-only, so commands below and readers see one
     * selection.
     */
    override val selectedCommits: Property<Set<RepositoryCommitId>> = selectedRevisions

    /**
     * Uses containsAll, so extra selected ids do not matter. If allRevisions is empty, the result
     * is always true.
     */
    override val allCommitsSelected: Property<Boolean> = derived { selectedRevisions.live.containsAll(allRevisions) }

    /** The review's commits that were rebased, each with the commit that now stands for it. */
    override val missingCommitsReplaceSuggestion: Property<Map<ReviewCommitIn, GitCommitWithMessageUnfurls>> =
        lastLoadedValueOrDefault(load {
            // Resolves the project once, inside the load, for its key.
            val projectKey = projectRef.resolve().key
            // Deleted repositories are skipped. Each remaining repository makes one
            // findRebasedCommits call with all of its review commit ids. In toMap, a later
            // duplicate key replaces an earlier one.
            commits.filterNot { it.repository.deleted }.flatMap { inRepository ->
                val repository = inRepository.repository.name
                client.api.codeViewInternalService()
                    .findRebasedCommits(projectKey, repository, inRepository.commits.map { it.commit.id })
                    .map { (commitId, rebased) -> ReviewCommitIn(repository, commitId) to rebased }
            }.toMap()
        }, emptyMap())

    /**
     * Loaded through the FileSetReview API flag.
     */
    override val filesSet: LoadingProperty<FileSetInReview> = load {
        apiFlags.withApiFlag(CodeReviewService.Flags.FileSetReview, ReviewChangesVMImplFilesSetClosure1x1(this@ReviewChangesVMImpl))
    }

    /**
     * Receives the very selectedRevisions property, not a copy of its value.
     */
    override val commitListModel: CommitListVM = commitListModel(client, commits, projectRef.resolve(), selectedRevisions)

    /**
     * Recomputes whenever filesModelAsync loads a new model, since it reads that model's tree
     * live.
     */
    override val changesTreeModel: LoadingProperty<ChangesTreeVM<*>?> = derivedLoading {
        filesModelAsync.liveLoaded.changesTreeModel.liveLoaded
    }

    override val discussions: LoadingProperty<ObservableMutableMap<String, PropagatedCodeDiscussion>> = derivedLoading {
        filesModelAsync.liveLoaded.discussions
    }

    /**
     * Combines the loading states of the files model and the changes tree.
     */
    override val readiness: Property<LoadingValue<Any>> =
        mapLoading(filesModelAsync, changesTreeModel, ReviewChangesVMImplReadinessClosure())

    override fun selectAllCommits() {
        // Computed the same way as allRevisions, so the result matches it.
        selectedRevisions.value = getSelectedCommits(commits) { true }
    }

    override fun selectUnreadCommits() {
        // Repositories with a null read list count as having nothing read. For example, with
        // commits a, b and c and read containing b, the predicate keeps a and c.
        val read = commits.flatMap { it.read.orEmpty() }.toSet()
        selectedRevisions.value = getSelectedCommits(commits) { it.commitId !in read }
    }

    override fun deselectAllCommits() {
        selectedRevisions.value = emptySet()
    }

    /**
     * The selection itself is not cleared here. If removeRevisionsFromReview throws, reload is
     * never called.
     */
    override suspend fun detachSelectedCommits() {
        val detached = selectedRevisions.value.map { ReviewCommitIn(it.repository, it.commitId) }
        client.api.codeReviewService().removeRevisionsFromReview(projectRef.getIdentifier(), reviewRef.getIdentifier(), detached)
        reload()
    }
}
