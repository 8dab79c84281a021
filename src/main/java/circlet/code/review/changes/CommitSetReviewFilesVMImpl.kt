package circlet.code.review.changes

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.code.FullCommitId
import circlet.code.api.CodeReviewRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.RevisionsInReview
import circlet.code.review.ReviewChangesCollapsingVMImpl
import circlet.code.review.ReviewChangesReadingVM
import circlet.code.review.ReviewParticipantVM
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.mutableProperty

class CommitSetReviewFilesVMImpl(
    override val lifetime: Lifetime,
    private val projectRef: Ref<PR_Project>,
    reviewRef: Ref<out CodeReviewRecord>,
    projectComplete: Property<out LoadingValue<PR_ProjectComplete>>,
    reviewParticipantModel: Property<out ReviewParticipantVM>,
    commits: List<RevisionsInReview>,
    initiallySelectedChange: GitCommitChangeInRepository?,
    selectedRevisions: Set<FullCommitId>,
    changes: ReviewChangesForCommitsSet,
    changesReadingModel: ReviewChangesReadingVM,
    changesCollapsingModel: ReviewChangesCollapsingVMImpl<GitCommitChangeInRepository>,
    override val discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
) : Lifetimed, ReviewFilesVM<GitCommitChangeInRepository> {
    /**
     * The three casts only narrow out-projected types so they can be passed on. None of these
     * values is written through here.
     */
    @Suppress("UNCHECKED_CAST")
    private val reviewRef = reviewRef as Ref<CodeReviewRecord>
    @Suppress("UNCHECKED_CAST")
    private val projectComplete = projectComplete as Property<LoadingValue<PR_ProjectComplete>>
    @Suppress("UNCHECKED_CAST")
    private val reviewParticipantModel = reviewParticipantModel as Property<ReviewParticipantVM>
    private val commits = commits
    private val selectedRevisions = selectedRevisions
    /**
     * Starts unset; only the selected change takes an initial value.
     */
    private val highlightedChange = mutableProperty<GitCommitChangeInRepository?>(null)
    private val selectedChange = mutableProperty<GitCommitChangeInRepository?>(initiallySelectedChange)

    /**
     * The model is built once from the commits and revisions given at construction, so choosing
     * other commits needs a new instance.
     */
    private val changesModel = commitSetReviewChangesModel(
        commits,
        changes,
        changesReadingModel,
        changesCollapsingModel,
        selectedRevisions
    )

    /**
     * Uses this.reviewRef and this.reviewParticipantModel, meaning the cast fields rather than the
     * constructor parameters of the same name. Highlight and selection state is owned here and
     * handed to the tree model.
     */
    override val changesTreeModel: LifetimedLoadingProperty<ReviewChangesTreeVM> = changesTreeModelAsync(
        projectRef,
        this.reviewRef,
        this.reviewParticipantModel,
        changesModel,
        discussions,
        highlightedChange,
        selectedChange
    )
}
