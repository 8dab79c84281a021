/*
 * Keeps reviewer picks for one quality-gate approval as a fixed list of mutable slots, one per
 * required approval. Candidate search goes to the code review service, and suggestions and
 * absences are handed to shared helpers.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.code.api.ApprovalRule
import circlet.code.api.QualityGateApproval
import circlet.code.api.SuggestedReviewers
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.batch.BatchInfo
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.mutableProperty

class ApprovalRuleVMImpl(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    override val approval: QualityGateApproval,
    override val projectIdentifier: ProjectIdentifier,
    allSuggestedReviewers: Property<LoadingValue<SuggestedReviewers?>>,
    override val authors: Property<List<Ref<TD_MemberProfile>>>,
    reviewers: List<Ref<TD_MemberProfile>?>? = null
) : ApprovalRuleVM<QualityGateApproval> {
    override val connectionStatusSource: KCircletClient = client

    /**
     * Slot count equals minApprovals, and slot i starts as reviewers[i], or null if the list is
     * null or shorter, so minApprovals 2 with one reviewer gives [that reviewer, null].
     */
    override val slots =
        (0 until approval.minApprovals).map { mutableProperty(reviewers?.getOrNull(it)) }

    override suspend fun setSlot(index: Int, profile: Ref<TD_MemberProfile>?) {
        // An index outside the slot list throws rather than growing the list.
        slots[index].value = profile
    }

    override val suggestedReviewers = mapSuggestedReviewers(allSuggestedReviewers)

    /**
     * Searches with the passed project rather than projectIdentifier, wrapping approvedBy in a new
     * ApprovalRule.
     */
    override suspend fun getQualityGateReviewers(
        project: ProjectIdentifier,
        term: String,
        batchInfo: BatchInfo
    ) = client.api.codeReviewService().getQualityGateReviewers(
        project,
        ApprovalRule(approval.approvedBy), term, batchInfo
    )

    override suspend fun getAbsences(items: List<ParticipantSelectorItem>) =
        withAbsences(connectionStatusSource, items)
}
