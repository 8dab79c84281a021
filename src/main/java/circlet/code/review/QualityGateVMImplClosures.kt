package circlet.code.review

import circlet.client.api.TD_MemberProfile
import circlet.code.api.ApprovalRule
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetimed

/**
 * The reviewers suggested for the rule with the same approvers as [approvalRule] (in any order),
 * else none: [filterSuggestedReviewers] in the form QualityGateVMImpl hands to mapLoading.
 */
internal class QualityGateVMImplFilterSuggestedReviewersClosure(
    approvalRule: ApprovalRule
) : suspend (Lifetimed, SuggestedReviewers) -> List<Ref<TD_MemberProfile>> {
    /**
     * The filter is built once per rule and reused on every call.
     */
    private val filter = filterSuggestedReviewers(approvalRule)

    /**
     * The lifetime and suggestions are passed through unchanged.
     */
    override suspend fun invoke(lifetimed: Lifetimed, suggested: SuggestedReviewers): List<Ref<TD_MemberProfile>> =
        filter(lifetimed, suggested)
}
