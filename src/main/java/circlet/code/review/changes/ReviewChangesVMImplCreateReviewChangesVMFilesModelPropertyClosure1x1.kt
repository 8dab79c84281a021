/*
 * Builds the files model for the review changes view, keeping one cached model for the "only
 * changes owned by me" filter and another for the full view. Each call reads the filter flag and
 * the participant model with getLive on the tracking receiver. It then picks the cache slot that
 * matches the flag. A model is created under cacheLifetime only when that slot is empty, and it is
 * stored there so that later calls return it.
 */
package circlet.code.review.changes

import circlet.code.FullCommitId
import circlet.code.api.RevisionsInReview
import circlet.code.review.ReviewVM
import circlet.common.commits.RepositoryCommitId
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.XTrackableLifetimed

internal class ReviewChangesVMImplCreateReviewChangesVMFilesModelPropertyClosure1x1<T : ReviewFilesVM<*>>(
    private val showOnlyChangesOwnedByMe: MutableProperty<Boolean>,
    private val reviewVm: ReviewVM<*>,
    private val onlyChangesOwnedByMeVm: MutableProperty<LoadingProperty<T>?>,
    private val fullVM: MutableProperty<LoadingProperty<T>?>,
    private val cacheLifetime: Lifetime,
    private val mergePreviewVal: Boolean?,
    private val selectedRevisionsVal: Set<RepositoryCommitId>,
    private val getReviewFilesModel: (Lifetimed, Boolean?, Set<FullCommitId>, ShowOnlyChangesOwnedByMe) -> LoadingProperty<T>,
    private val commits: List<RevisionsInReview>,
) : (XTrackableLifetimed) -> LoadingProperty<T> {
    override fun invoke(it: XTrackableLifetimed): LoadingProperty<T> {
        val onlyChangesOwnedByMe = it.getLive(showOnlyChangesOwnedByMe)
        val reviewParticipantVm = it.getLive(reviewVm.reviewParticipantModel)
        // The owned-files filter is offered only when the current participant owns some files but
        // not all of them; a missing participant model or participant gives false.
        val ownedFilesFilterAvailable = run(hasOwnedChanges@{
            val properties = reviewParticipantVm?.meParticipant ?: return@hasOwnedChanges false
            val meParticipant = it.getLive(properties) ?: return@hasOwnedChanges false
            meParticipant.hasOwnedFiles == true && meParticipant.ownsAllFiles != true
        })
        // Each filter mode keeps its own model, created on first use
        val cachedProperty = if (onlyChangesOwnedByMe) onlyChangesOwnedByMeVm else fullVM
        val property = cachedProperty.value ?: run {
            cacheLifetime.getReviewFilesModelWithLoadedTree(
                getReviewFilesModel,
                commits,
                showOnlyChangesOwnedByMe,
                mergePreviewVal,
                selectedRevisionsVal,
                ownedFilesFilterAvailable
            ).also {
                // Once a model is stored, its arguments stay as they were at first creation for
                // that mode, including ownedFilesFilterAvailable, because later calls return the
                // cached model without rebuilding it.
                cachedProperty.value = it
            }
        }
        return property
    }
}
