package circlet.code.review.changes

import libraries.coroutines.extra.Lifetimed

/**
 * Passed where a readiness callback is required; its body does nothing, so nothing is awaited or
 * changed before proceeding.
 */
internal class ReviewChangesVMImplReadinessClosure :
    suspend (Lifetimed, ReviewFilesVM<*>, ChangesTreeVM<*>?) -> Unit {

    // Readiness needs no work beyond both view models being available.
    override suspend fun invoke(lifetimed: Lifetimed, filesVm: ReviewFilesVM<*>, changesVm: ChangesTreeVM<*>?) {
    }
}
