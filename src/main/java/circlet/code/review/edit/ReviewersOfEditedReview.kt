package circlet.code.review.edit

import circlet.client.api.BranchInfo
import circlet.client.api.TD_MemberProfile
import circlet.code.api.ApprovalRule
import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantCodeOwnerSlot
import circlet.code.api.CodeReviewParticipantQualityGateSlot
import circlet.code.api.CodeReviewRecord
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.PossibleReviewer
import circlet.code.api.QualityGateApproval
import circlet.code.review.reviewerSelector.ParticipantSelectorItem
import circlet.code.review.reviewerSelector.ReviewerSelectorVM
import circlet.code.review.reviewerSelector.getApprovalRule
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.platform.client.xFilteredListStateOnFluxBatch
import libraries.coroutines.extra.Lifetime
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.x.XFilteredListState
import runtime.x.transform

/**
 * The members [getBatch] lists for [review] (under the target branch [targetBranch] gives), as
 * reviewer items of [selector]: suggested and rule reviewers first, those already chosen left out,
 * each marked by [absences].
 */
internal fun getOptionalReviewersDropdownListState(
    selector: ReviewerSelectorVM,
    client: KCircletClient,
    review: Ref<CodeReviewRecord>,
    lifetime: Lifetime,
    getBatch: suspend (CodeReviewRecord, BranchInfo?, String, BatchInfo) -> Batch<PossibleReviewer>,
    targetBranch: () -> BranchInfo?,
    absences: suspend (List<ParticipantSelectorItem>) -> List<ParticipantSelectorItem>,
): XFilteredListState<ParticipantSelectorItem> =
    xFilteredListStateOnFluxBatch(
        lifetime = lifetime,
        connectionStatusSource = client,
        keyFn = { it.profile.id },
    ) { matcher, batchInfo ->
        getBatch(review.resolve(), targetBranch(), matcher.text, batchInfo)
    }.transform { items, matcher ->
        selector.toReviewerSelectorItems(items, matcher, true, absences)
    }

/**
 * Places each reviewer in the slot of the quality gate they fill: the required approvals' slots in
 * order (slot i of a rule to its i-th matching reviewer), then one slot per code owner group. A
 * reviewer fills at most one slot; the others stay optional (no slot).
 */
internal fun matchReviewersToSlots(
    requiredApprovals: List<QualityGateApproval>,
    codeOwnerApprovals: List<GroupedQualityGateCodeOwnersApproval>,
    reviewers: List<CodeReviewParticipant>,
    matchingRules: Map<Ref<TD_MemberProfile>, List<ApprovalRule>>,
): List<MatchedReviewer> {
    // The reviewers placed so far, each with the slot they fill.
    val slots = HashMap<CodeReviewParticipant, MatchedReviewer>()
    // The reviewers still unplaced who match rule, in the order of reviewers.
    fun free(rule: ApprovalRule) = reviewers.filter { it !in slots && matchingRules[it.user]?.contains(rule) == true }

    for (approval in requiredApprovals) {
        // A negative minApprovals counts as 0. For example, with minApprovals 2 and three matching
        // reviewers, the first two get slots 0 and 1 and the third stays free.
        free(ApprovalRule(approval.approvedBy)).take(approval.minApprovals.coerceAtLeast(0)).forEachIndexed { index, reviewer ->
            slots[reviewer] = MatchedReviewer(reviewer, CodeReviewParticipantQualityGateSlot(approval.approvedBy, index))
        }
    }
    // This runs after the required approvals, so a reviewer already placed can't also fill a code
    // owner slot.
    for (group in codeOwnerApprovals) {
        val rule = group.getApprovalRule()
        // At most one reviewer per code owner group.
        free(rule).firstOrNull()?.let { reviewer ->
            slots[reviewer] = MatchedReviewer(reviewer, CodeReviewParticipantCodeOwnerSlot(rule.approvedBy))
        }
    }
    // The result keeps the order and number of reviewers.
    return reviewers.map { slots[it] ?: MatchedReviewer(it, null) }
}
