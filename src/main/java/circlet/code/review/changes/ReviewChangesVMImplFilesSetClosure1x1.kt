package circlet.code.review.changes

import circlet.client.api.getIdentifier
import circlet.code.api.FileSetInReview
import circlet.code.api.getIdentifier
import circlet.code.api.impl.codeReviewService

/**
 * Implements a suspending function type so it can be passed wherever a file-set loader is
 * expected; each call issues a fresh service request using the view model's current project and
 * review identifiers.
 */
internal class ReviewChangesVMImplFilesSetClosure1x1(
    private val vm: ReviewChangesVMImpl
) : suspend (Boolean) -> FileSetInReview {

    // The flag is ignored; the file set is always requested for the current review.
    override suspend fun invoke(flag: Boolean): FileSetInReview = vm.client.api.codeReviewService().getFileSetInReview(
        vm.projectRef.getIdentifier(),
        vm.reviewRef.getIdentifier()
    )
}
