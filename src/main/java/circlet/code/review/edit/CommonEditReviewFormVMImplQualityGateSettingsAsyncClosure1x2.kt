/*
 * Serves as a suspend function value that the edit-review form view model can run to fetch quality
 * gate settings. Each run reads the client and review model from the receiver view model. The
 * repository and source head come from the merge request's branch pair, and the target head comes
 * from the captured branch.
 */
package circlet.code.review.edit

import circlet.client.api.BranchInfo
import circlet.client.api.ProjectIdentifier
import circlet.client.api.identifier
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.MergeRequestRecord
import circlet.code.api.branchPair
import circlet.code.api.impl.codeReviewService
import circlet.code.api.sourceBranchHead
import libraries.coroutines.extra.Lifetimed

/**
 * Loads the quality gate for the merge request's source branch head against the head of [targetBranch].
 */
internal class CommonEditReviewFormVMImplQualityGateSettingsAsyncClosure1x2(
    private val receiver: CommonEditReviewFormVMImpl<*>,
    private val mergeRequestRecord: MergeRequestRecord,
    private val targetBranch: BranchInfo
) : suspend (Lifetimed) -> MergeRequestQualityGateSettings? {

    override suspend fun invoke(lifetimed: Lifetimed): MergeRequestQualityGateSettings? {
        // The service is resolved from the receiver's client on every invocation, not stored when
        // the closure is built.
        val codeReviewService = receiver.client.api.codeReviewService()
        // The project comes from the view model's review model, not from the merge request record.
        val projectIdentifier: ProjectIdentifier = receiver.reviewModel.projectRef.identifier
        val branchPair =
            mergeRequestRecord.branchPair
        // The target head comes from targetBranch rather than the branch pair.
        return codeReviewService.getQualityGateV2(
            projectIdentifier,
            branchPair.repository,
            branchPair.sourceBranchHead,
            targetBranch.head
        )
    }
}
