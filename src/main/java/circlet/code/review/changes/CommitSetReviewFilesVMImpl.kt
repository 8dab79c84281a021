/*
 * Builds the view models of a review's file list for a set of selected commits. The impl class
 * first passes its inputs to commitSetReviewChangesModel, which narrows the commits to the
 * selected ones and sorts the changes. It then calls changesTreeModelAsync, which loads the tree
 * model from that changes model, the discussions and the shared highlight and selection
 * properties. The remaining functions help sort changed files, build the commit list model and
 * pick the selected commits and change.
 */
package circlet.code.review.changes

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.getVisiblePath
import circlet.code.FullCommitId
import circlet.code.api.ChangeInReview
import circlet.code.api.CodeReviewRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.RevisionsInReview
import circlet.code.api.toChangeInRepository
import circlet.code.review.ReviewChangesCollapsingVMImpl
import circlet.code.review.ReviewChangesReadingVM
import circlet.code.review.ReviewParticipantVM
import circlet.code.review.discussions.aggregateCounters
import circlet.common.commits.RepositoryCommitId
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.load
import runtime.reactive.mutableProperty
import runtime.ui.leafs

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
     * These casts drop the out-projection so the values can be passed to changesTreeModelAsync,
     * whose parameters are not out-projected.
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
     * Both properties are handed to the tree model, so it shares them with this class. The
     * highlight starts empty, and the selection starts at initiallySelectedChange.
     */
    private val highlightedChange = mutableProperty<GitCommitChangeInRepository?>(null)
    private val selectedChange = mutableProperty<GitCommitChangeInRepository?>(initiallySelectedChange)

    /**
     * Property initializers run in declaration order, and changesTreeModel reads changesModel.
     * This declaration must therefore stay above it.
     */
    private val changesModel = commitSetReviewChangesModel(
        commits,
        changes,
        changesReadingModel,
        changesCollapsingModel,
        selectedRevisions
    )

    override val changesTreeModel: LifetimedLoadingProperty<ReviewChangesTreeVM?> = changesTreeModelAsync(
        projectRef,
        this.reviewRef,
        this.reviewParticipantModel,
        changesModel,
        discussions,
        highlightedChange,
        selectedChange
    )
}


fun Lifetimed.changesTreeModelAsync(
    projectRef: Ref<PR_Project>,
    reviewRef: Ref<CodeReviewRecord>,
    reviewParticipantModel: Property<ReviewParticipantVM?>,
    changesModel: CommitSetReviewChangesModel,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    highlightedChange: MutableProperty<GitCommitChangeInRepository?>,
    selectedChange: MutableProperty<GitCommitChangeInRepository?>
): LifetimedLoadingProperty<ReviewChangesTreeVM?> {
    // The project key is taken from resolving projectRef inside the load block. Discussion
    // counters are aggregated from the discussions map.
    return load<ReviewChangesTreeVM, ReviewChangesTreeVM?> {
        ReviewChangesTreeVM(
            lifetime,
            selectedChange,
            highlightedChange,
            reviewParticipantModel,
            changesModel,
            aggregateCounters(discussions),
            projectRef.resolve().key,
            reviewRef
        )
    }
}

fun Lifetimed.commitSetReviewChangesModel(
    commits: List<RevisionsInReview>,
    changes: ReviewChangesForCommitsSet,
    changesReadingModel: ReviewChangesReadingVM,
    changesCollapsingModel: ReviewChangesCollapsingVMImpl<GitCommitChangeInRepository>,
    selectedRevisions: Set<FullCommitId>
): CommitSetReviewChangesModel {
    // Selection matches by commit hash only and ignores the repository. For example, with selected
    // hash a and repositories r1 and r2 both holding a, both (r1, a) and (r2, a) are selected.
    // loadedChangesCount is the size of the list as it was received.
    val allCommitsIds = commits.flatMap { revisions ->
        revisions.commits.map { RepositoryCommitId(it.repositoryName, it.commit.id) }
    }
    val selectedCommitIds = selectedRevisions.map { it.revisionHash }.toSet()
    val selectedAllCommitsIds =
        allCommitsIds.filter { it.commitId in selectedCommitIds }.toSet()
    return CommitSetReviewChangesModel(
        lifetime,
        selectedAllCommitsIds,
        sortReviewChanges(changes.list, true),
        changes.list.size,
        changes.changesAreComplete,
        changesReadingModel,
        changesCollapsingModel
    )
}

fun sortReviewChangedFiles(reviewChanges: List<ChangeInReview>): List<GitCommitChangeInRepository> {
    // leafs() gives every change in the tree's order, and filterNonFiles then drops those that
    // aren't of files.
    val filesModel = buildFilesTreeModel(reviewChanges.map { it.toChangeInRepository() }) { it.change.getVisiblePath() }
    return filterNonFiles(filesModel.leafs())
}

fun Lifetimed.commitListModel(
    client: KCircletClient,
    commits: List<RevisionsInReview>,
    project: PR_Project,
    selectedRevisions: MutableProperty<Set<RepositoryCommitId>>
): ReviewCommitListVM {
    // Repositories are the non-deleted names, each listed once and sorted. If two entries share a
    // name, only the first entry's commits are used. knownCommits gathers the read lists of every
    // entry, deleted ones included.
    val repositories = commits.filterNot { it.repository.deleted }.map { it.repository.name }.distinct().sorted()
    val byRepository = repositories.associate { repo -> repo to commits.find { it.repository.name == repo }?.commits.orEmpty() }
    val knownCommits = commits.flatMap { it.read.orEmpty() }.toSet()
    return ReviewCommitListVM(lifetime, client, project, repositories, selectedRevisions, byRepository, knownCommits)
}

fun getSelectedCommits(commitsInReview: List<RevisionsInReview>, predicate: (RepositoryCommitId) -> Boolean): Set<RepositoryCommitId> {
    val allCommits = commitsInReview.flatMap { c -> c.commits }
    // Unreachable commits are dropped unless every commit is unreachable. For example, with A
    // unreachable and B reachable, only B is offered to the predicate; if both are unreachable,
    // both are offered. An empty input yields an empty set.
    val hasOnlyUnreachable = allCommits.all { it.unreachable }
    return allCommits.filter { commit -> hasOnlyUnreachable || !commit.unreachable }
        .map { RepositoryCommitId(it.repositoryName, it.commit.id) }
        .filter { predicate(it) }
        .toSet()
}

// Selects the commits whose ids are not listed in selectorState
fun getSelectedCommits(commits: List<RevisionsInReview>, selectorState: Set<String>): Set<RepositoryCommitId> =
    getSelectedCommits(commits) {
        // Because only commitId is compared, listing one id deselects that commit in every
        // repository.
        !selectorState.contains(it.commitId)
    }

fun getSelectedChange(reviewChanges: List<ChangeInReview>, repositoryName: String?, file: String?): GitCommitChangeInRepository? {
    // A null repositoryName matches any repository, so the first change in list order with that
    // path wins.
    if (file == null) return null
    return reviewChanges.find {
        it.change.getVisiblePath() == file && (repositoryName == null || repositoryName == it.repository)
    }?.let { GitCommitChangeInRepository(it.repository, it.change) }
}
