/*
 * Fetches the current user's code review participations in the reviewer role, packaged as a
 * suspend function object; it reads the API client from the wrapped receiver and does not use the
 * coroutine scope it is given.
 */
package circlet.code.review.widget

import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.Ref
import kotlinx.coroutines.CoroutineScope
import runtime.batch.Batch
import runtime.batch.BatchInfo

internal class ReviewListWidgetVMImplArenaMeReviewerListClosure1x1(
    private val receiver: ReviewListWidgetVMImpl
) : suspend (CoroutineScope) -> Batch<Ref<MeCodeReviewParticipantRecord>> {
    override suspend fun invoke(scope: CoroutineScope): Batch<Ref<MeCodeReviewParticipantRecord>> {
        val service = receiver.client.api.codeReviewService()
        // Requests a single batch starting at offset "0" with batch size 5.
        val info = BatchInfo("0", 5)
        return service.listMyReviewParticipations(CodeReviewParticipantRole.Reviewer, info)
    }
}
