/*
 * Builds the view model for a review's changed-files tree from a commit-set changes model. Each
 * commit change is converted to a repository-scoped change and used for the flat change list, the
 * per-file diff sizes and the navigation items. `filesToDetails` combines the current user's
 * participant, the reading states and the discussion counters, so it recomputes whenever any of
 * them changes. Read flags and a manual-read callback appear only when the current user has the
 * Reviewer role. `treeModel` is built from this object after the fields declared above it are set.
 */
package circlet.code.review.changes

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitDiffSize
import circlet.client.api.ProjectKey
import circlet.client.api.code.normalizeFilePath
import circlet.client.api.getVisiblePath
import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.CodeReviewRecord
import circlet.code.api.DiscussionCounter
import circlet.code.api.toChangeInRepository
import circlet.code.review.ReviewParticipantVM
import circlet.code.review.toReviewChangeId
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.property.flatMap
import runtime.reactive.property.map
import runtime.reactive.property
import runtime.reactive.refComparable
import runtime.ui.TocNode
import runtime.ui.TocTreeModel

class ReviewChangesTreeVM(
    override val lifetime: Lifetime,
    override val selectedChange: MutableProperty<GitCommitChangeInRepository?>,
    override val highlightedChange: Property<GitCommitChangeInRepository?>,
    reviewParticipantModel: Property<ReviewParticipantVM?>,
    changesModel: CommitSetReviewChangesModel,
    discussionCounters: Property<RefComparableMap<String, DiscussionCounters>>,
    val projectKey: ProjectKey,
    review: Ref<CodeReviewRecord>
) : ChangesTreeVM<GitCommitChangeInRepository> {

    val review: Ref<CodeReviewRecord> = review

    /**
     * Computed once at construction, so this list does not follow later changes to the model.
     */
    override val changes: List<GitCommitChangeInRepository> =
        changesModel.changes.map { it.toChangeInRepository() }
    override val changesComplete: Boolean = changesModel.changesAreComplete

    /**
     * With no participant view model this is a constant null, which makes `meReviewer` false
     * below.
     */
    private val meParticipant: Property<CodeReviewParticipant?> =
        flatMap(reviewParticipantModel) { it?.meParticipant ?: property(null) }

    override val filesToDetails: Property<RefComparableMap<GitCommitChangeInRepository, FileDetails>> = map(
            meParticipant,
            changesModel.readingStates,
            discussionCounters
    ) { reviewer, readingStates, discussionCounters ->

        val meReviewer = reviewer?.role == CodeReviewParticipantRole.Reviewer
        refComparable((changesModel.changes).associate { commitChange ->
            val changeInRepo = commitChange.toChangeInRepository()
            // The lookup is by repository, then by the normalized visible path. A missing
            // repository or path gives `DiscussionCounter.ZERO`.
            val discussionCounter =
                discussionCounters[changeInRepo.repository]
                    ?.getForPath(changeInRepo.change.getVisiblePath().normalizeFilePath())
                    ?: DiscussionCounter.ZERO

            // Only reviewers see reading state. A reviewer's change with no reading-state entry
            // counts as unread.
            val read = if (meReviewer) {
                readingStates[changeInRepo.toReviewChangeId()]?.read ?: false
            } else {
                false
            }
            // The callback writes manual read state through the changes model, keyed by the same
            // review change id used for the lookup above. Non-reviewers get null, so they have no
            // toggle.
            changeInRepo to FileDetails(
                discussionCounter,
                read,
                if (meReviewer) {
                    { read -> changesModel.markAsManualRead(changeInRepo.toReviewChangeId(), read) }
                } else null
            )
        }
        )
    }

    /**
     * Navigation gets a fixed property over the snapshot list, sharing `selectedChange` so
     * selection moves in step with the tree.
     */
    override val navigation: ChangesTreeNavigationVMImpl<GitCommitChangeInRepository> =
        ChangesTreeNavigationVMImpl<GitCommitChangeInRepository>(
            lifetime = lifetime,
            changes = property(changes),
            selectedChange = selectedChange,
            convertItem = {
                val path = (it.change.new ?: it.change.old)?.path ?: "n/a"
                ChangesTreeNavigationItem(path, it.change.getChangeTypeIcon(), it.change.diffSize)
            }
        )

    override val diffSize: RefComparableMap<GitCommitChangeInRepository, GitDiffSize> =
        refComparable(changesModel.changes.associate {
            // A missing diff size becomes 0 added, 0 deleted, so every change has an entry.
            it.toChangeInRepository() to (it.change.diffSize ?: GitDiffSize(0, 0))
        })

    /**
     * Receives `this` during construction, and `keyFn` below is not yet assigned at that point.
     */
    override val treeModel: TocTreeModel<ChangeTreeItemVM<GitCommitChangeInRepository>> = commitChangeTocTreeModel(this)

    override val keyFn: (TocNode<ChangeTreeItemVM<GitCommitChangeInRepository>>) -> Any = ReviewChangesTreeVMKeyFnClosure
}
