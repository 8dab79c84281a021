package circlet.code.review.reviewerSelector

import circlet.client.api.TD_MemberProfile
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.PossibleReviewer
import circlet.code.api.QualityGateApproval
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetimed

/**
 * Static rules first, then code owner rules; a list not loaded yet counts as empty.
 */
internal object ReviewerListSelectorVMAllApprovalRulesClosure :
        (Lifetimed, List<ApprovalRuleVM<QualityGateApproval>>?, List<ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>>?) -> List<ApprovalRuleVM<*>> {
    /**
     * The result is a new list, and a rule in both lists appears twice.
     */
    override fun invoke(
        lifetimed: Lifetimed,
        static: List<ApprovalRuleVM<QualityGateApproval>>?,
        codeOwners: List<ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>>?
    ): List<ApprovalRuleVM<*>> = static.orEmpty() + codeOwners.orEmpty()
}

/**
 * Picks the profile reference of a possible reviewer.
 */
internal object ReviewerListSelectorVMToReviewerSelectorItemsClosure3 : (PossibleReviewer) -> Ref<TD_MemberProfile> {
    override fun invoke(reviewer: PossibleReviewer): Ref<TD_MemberProfile> = reviewer.profile
}

/** Each matching rule as its set of approvers. */
internal object ReviewerListSelectorVMToReviewerSelectorItemsClosure4 : (PossibleReviewer) -> List<Set<String>> {
    /**
     * One set per matching rule, in rule order. Repeated approvers within a rule collapse, but two
     * rules with equal approvers still give two entries.
     */
    override fun invoke(reviewer: PossibleReviewer): List<Set<String>> = reviewer.matchingQualityGateRules.map { it.approvedBy.toSet() }
}

/** No code owner data reads as no patterns. */
internal object ReviewerListSelectorVMToReviewerSelectorItemsClosure5 : (PossibleReviewer) -> Set<String> {
    /**
     * Repeated patterns collapse into one.
     */
    override fun invoke(reviewer: PossibleReviewer): Set<String> = reviewer.matchingCodeOwnerPatterns.orEmpty().toSet()
}
