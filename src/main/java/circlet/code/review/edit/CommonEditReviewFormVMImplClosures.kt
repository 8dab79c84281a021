package circlet.code.review.edit

import circlet.client.api.BranchInfo
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewService
import circlet.code.api.CodeReviewState
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.MergeRequestRecord
import circlet.code.api.PossibleReviewer
import circlet.code.api.branchPair
import circlet.code.api.identifier
import circlet.code.api.impl.codeReviewService
import circlet.code.api.sourceBranchHead
import circlet.code.review.reviewerSelector.ParticipantSelectorItem
import circlet.code.review.reviewerSelector.withAbsences
import circlet.platform.api.Ref
import circlet.platform.client.resolveOrFetchOrNull
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.nested
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.reactive.LoadingValue
import runtime.reactive.XTrackableLifetimed

/**
 * Another open merge request from the same source branch into [targetBranch], which the edited
 * merge request can't be retargeted onto; null when there is none or no branch is chosen.
 */
internal class CommonEditReviewFormVMImplMergeRequestBranchesVMClosure1x2(
    private val review: MergeRequestRecord,
    private val vm: CommonEditReviewFormVMImpl<*>
) : suspend (Lifetimed, BranchInfo?) -> Ref<MergeRequestRecord>? {
    override suspend fun invoke(lifetimed: Lifetimed, targetBranch: BranchInfo?): Ref<MergeRequestRecord>? {
        // Without a chosen target branch there is nothing to conflict with.
        targetBranch ?: return null
        val pair = review.branchPair
        // Without a head of the source branch, no other merge request can be found.
        val sourceHead = pair.sourceBranchHead ?: return null
        // A lifetime only for this lookup. The finally block ends the subscription whether the
        // lookup returns or throws.
        val lifetime = lifetimed.lifetime.nested()
        try {
            val mergeRequests = vm.client.api.codeReviewService()
                .subscribeMergeRequestCreated(lifetime, ProjectIdentifier.Id(review.projectId), pair.repository, listOf(sourceHead))
                .initial
            // Only the initial list is read, so merge requests created later are not seen.
            return mergeRequests.firstOrNull { ref ->
                val other = ref.resolveOrFetchOrNull() ?: return@firstOrNull false
                // The edited merge request itself is left out. Targets are compared by branch
                // head.
                other.id != review.id && other.state == CodeReviewState.Opened &&
                    other.branchPair.targetBranchInfo?.head == targetBranch.head
            }
        } finally {
            lifetime.terminate()
        }
    }
}

/** The quality gate settings of the merge request as its status reports them. */
internal class CommonEditReviewFormVMImplQualityGateSettingsAsyncClosure1x1(
    private val vm: CommonEditReviewFormVMImpl<*>
) : (XTrackableLifetimed) -> LoadingValue<MergeRequestQualityGateSettings?> {
    /**
     * Loading and failure of the status pass through unchanged. A loaded status without a quality
     * gate gives null.
     */
    override fun invoke(tracker: XTrackableLifetimed): LoadingValue<MergeRequestQualityGateSettings?> =
        when (val status = tracker.getLive(vm.reviewModel.mergePreviewAsync)) {
            is LoadingValue.Loaded -> LoadingValue.Loaded(status.value?.qualityGate?.settings)
            is LoadingValue.Failure -> LoadingValue.Failure(status.error)
            LoadingValue.Loading -> LoadingValue.Loading
        }
}

/** The authors of the form start as the review's authors. */
internal object CommonEditReviewFormVMImplAuthorsClosure2 : (List<Ref<TD_MemberProfile>>) -> List<Ref<TD_MemberProfile>> {
    override fun invoke(authors: List<Ref<TD_MemberProfile>>): List<Ref<TD_MemberProfile>> = authors
}

/** The reviewers that fill no slot of a quality gate rule are the optional ones. */
internal object CommonEditReviewFormVMImplOptionalReviewerParticipantsClosure : (List<MatchedReviewer>) -> List<CodeReviewParticipant> {
    /**
     * A reviewer with no matching slot is optional.
     */
    override fun invoke(matched: List<MatchedReviewer>): List<CodeReviewParticipant> =
        matched.filter { it.matchingSlot == null }.map { it.participant }
}

internal object CommonEditReviewFormVMImplOptionalReviewersClosure : (List<CodeReviewParticipant>) -> List<Ref<TD_MemberProfile>> {
    override fun invoke(participants: List<CodeReviewParticipant>): List<Ref<TD_MemberProfile>> = participants.map { it.user }
}

/**
 * The members who may review [review] and match [term]: for a merge request those the quality gate
 * of its branches (into [targetBranch] when one is chosen) allows, else the review's possible
 * reviewers.
 */
internal class CommonEditReviewFormVMImplGetOptionalReviewersDropdownListStateClosure(
    private val service: CodeReviewService
) : suspend (CodeReviewRecord, BranchInfo?, String, BatchInfo) -> Batch<PossibleReviewer> {
    override suspend fun invoke(review: CodeReviewRecord, targetBranch: BranchInfo?, term: String, batchInfo: BatchInfo): Batch<PossibleReviewer> {
        val project = ProjectIdentifier.Id(review.projectId)
        if (review is MergeRequestRecord) {
            val pair = review.branchPair
            // The target chosen in the form wins over the merge request's current target.
            val targetHead = targetBranch?.head ?: pair.targetBranchInfo?.head
            // When no target head is known, the review's general possible reviewers are listed
            // instead.
            if (targetHead != null) {
                return service.getPossibleReviewersForMergeRequestV2(project, pair.repository, targetHead, batchInfo, term, pair.sourceBranchHead)
            }
        }
        val batch = service.getPossibleReviewers(project, review.identifier, batchInfo, term)
        // The general reviewers carry no matching rules. next and totalCount are kept so paging
        // still works.
        return Batch(batch.next, batch.totalCount, batch.data.map { PossibleReviewer(it, emptyList()) })
    }
}

/** The target branch chosen in the form, for a merge request. */
internal class CommonEditReviewFormVMImplGetOptionalReviewersDropdownListStateClosure2(
    private val vm: CommonEditReviewFormVMImpl<*>
) : () -> BranchInfo? {
    /**
     * Null when the review has no branch view model or no target is chosen.
     */
    override fun invoke(): BranchInfo? = vm.mergeRequestBranchesVM?.targetBranch?.value
}

/** Marks the listed members with their absences. */
internal class CommonEditReviewFormVMImplGetOptionalReviewersDropdownListStateClosure3(
    private val vm: CommonEditReviewFormVMImpl<*>
) : suspend (List<ParticipantSelectorItem>) -> List<ParticipantSelectorItem> {
    override suspend fun invoke(items: List<ParticipantSelectorItem>): List<ParticipantSelectorItem> = withAbsences(vm.client, items)
}
