package circlet.code.review

import circlet.client.api.TD_MemberProfile
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.QualityGateApproval
import circlet.platform.api.Ref

/**
 * A rule of a merge request's quality gate: how many approvals it needs, and its reviewers, who
 * are added to and removed from the merge request.
 */
interface ApprovalRuleBaseVM {
    /**
     * The number of approvals the rule needs.
     */
    val minApprovals: Int

    /**
     * Implementations act on the merge request's reviewers, not on a list kept per rule.
     */
    suspend fun addReviewer(user: Ref<TD_MemberProfile>)

    suspend fun removeReviewer(user: Ref<TD_MemberProfile>)
}

/** An approval rule of the quality gate: approvals by the approvers of [approval]. */
interface ApprovalRuleVM : ApprovalRuleBaseVM {
    val approval: QualityGateApproval
}

/** A code owner rule of the quality gate: an approval by an owner of the patterns of [approval]. */
interface CodeOwnerApprovalRuleVM : ApprovalRuleBaseVM {
    val approval: GroupedQualityGateCodeOwnersApproval
}
