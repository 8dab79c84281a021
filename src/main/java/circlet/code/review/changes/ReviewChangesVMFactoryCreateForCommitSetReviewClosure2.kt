/*
 * Wraps the commit-set case of loading review files as a four-argument function. Given a lifetime,
 * the merge-preview flag, the selected commit ids and the ownership filter, it starts an
 * asynchronous load of the commit-set files view model. The review, commit list, reading model,
 * repository and file captured at construction are passed through unchanged.
 */
package circlet.code.review.changes

import circlet.code.FullCommitId
import circlet.code.api.RevisionsInReview
import circlet.code.review.ReviewChangesReadingVM
import circlet.code.review.ReviewVM
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.load

internal class ReviewChangesVMFactoryCreateForCommitSetReviewClosure2(
    private val reviewVm: ReviewVM<*>,
    private val commits: List<RevisionsInReview>,
    private val changesReadingModel: ReviewChangesReadingVM,
    private val repo: String?,
    private val file: String?
) : Function4<Lifetimed, Boolean?, Set<FullCommitId>, ShowOnlyChangesOwnedByMe, LoadingProperty<CommitSetReviewFilesVMImpl>> {
    override fun invoke(
        lt: Lifetimed,
        showMergePreview: Boolean?,
        selectedCommitIds: Set<FullCommitId>,
        filterChanges: ShowOnlyChangesOwnedByMe
    ): LoadingProperty<CommitSetReviewFilesVMImpl> {
        // The load runs under lt, so its work is bound to that lifetime.
        return lt.load {
            with(ReviewChangesVMFactory) {
                createFilesVMForCommitSet(
                    reviewVm,
                    commits,
                    selectedCommitIds,
                    changesReadingModel,
                    filterChanges,
                    repo,
                    file
                )
            }
        }
    }
}
