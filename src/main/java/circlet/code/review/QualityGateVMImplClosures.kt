package circlet.code.review

import circlet.client.api.TD_MemberProfile
import circlet.code.api.ApprovalRule
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetimed

/**
 * The reviewers suggested for the rule with the same approvers as [approvalRule] (in any order),
 * else none.
 */
internal class QualityGateVMImplFilterSuggestedReviewersClosure(
    private val approvalRule: ApprovalRule
) : suspend (Lifetimed, SuggestedReviewers) -> List<Ref<TD_MemberProfile>> {
    override suspend fun invoke(lifetimed: Lifetimed, suggested: SuggestedReviewers): List<Ref<TD_MemberProfile>> =
        suggested.ruleSuggestions
            ?.firstOrNull { it.approvedBy.toSet() == approvalRule.approvedBy.toSet() }
            ?.profiles
            .orEmpty()
}
