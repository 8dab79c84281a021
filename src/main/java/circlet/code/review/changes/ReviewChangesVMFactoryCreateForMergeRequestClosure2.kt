/*
 * Chooses, for a merge request, between a merge-preview files view model and a commit-set one, as
 * a function of lifetime, preview flag, selected commit ids and ownership filter. The preview
 * branch subscribes to the review's merge preview and rebuilds the view model from each value. The
 * other branch loads the commit-set view model once through ReviewChangesVMFactory. The captured
 * commits, review, reading model, repository and file feed both branches.
 */
package circlet.code.review.changes

import circlet.code.FullCommitId
import circlet.code.api.MergeRequestRecord
import circlet.code.api.RevisionsInReview
import circlet.code.review.ReviewChangesReadingVM
import circlet.code.review.ReviewVM
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.load
import runtime.reactive.mapLoading

internal class ReviewChangesVMFactoryCreateForMergeRequestClosure2(
    private val commits: List<RevisionsInReview>,
    private val reviewVm: ReviewVM<MergeRequestRecord>,
    private val changesReadingModel: ReviewChangesReadingVM,
    private val repo: String?,
    private val file: String?
) : Function4<Lifetimed, Boolean?, Set<FullCommitId>, ShowOnlyChangesOwnedByMe, LoadingProperty<ReviewFilesVM<*>>> {

    /**
     * Example: with the flag null and two of three commits selected, if areAllCommitsSelected
     * returns false the commit-set branch is taken, while a true flag skips that check.
     */
    override fun invoke(
        lt: Lifetimed,
        showOnlyMergePreview: Boolean?,
        selectedCommitsIds: Set<FullCommitId>,
        filterChanges: ShowOnlyChangesOwnedByMe
    ): LoadingProperty<ReviewFilesVM<*>> {
        // Merge preview unless explicitly disabled; when unspecified, only if all commits are selected
        return if (showOnlyMergePreview != false && (showOnlyMergePreview == true || areAllCommitsSelected(
                selectedCommitsIds,
                commits
            ))
        ) {
            // The subscription is told whether the ownership filter is on, and each emitted
            // preview is mapped to a fresh view model within lt.
            lt.mapLoading(reviewVm.subscribeToMergePreview(filterChanges.filterEnabled)) { mpWithDiscussions ->
                if (mpWithDiscussions != null) {
                    ReviewFilesVMImpl(
                        lifetime,
                        reviewVm,
                        changesReadingModel,
                        mpWithDiscussions.mergePreview,
                        file,
                        mpWithDiscussions.discussions
                    )
                } else {
                    // When no preview value is present, this falls back to the merge request files
                    // view model that the factory builds.
                    with(ReviewChangesVMFactory) {
                        createFilesVMForMergeRequest(
                            reviewVm,
                            changesReadingModel,
                            filterChanges,
                            file
                        )
                    }
                }
            }
        } else {
            lt.load {
                with(ReviewChangesVMFactory) {
                    createFilesVMForCommitSet(
                        reviewVm,
                        commits,
                        selectedCommitsIds,
                        changesReadingModel,
                        filterChanges,
                        repo,
                        file
                    )
                }
            }
        }
    }
}
