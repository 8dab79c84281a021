package circlet.code.review

import circlet.client.api.TD_MemberProfile
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.platform.api.Ref

/**
 * An adapter for ApprovalRuleVMImpl
 * that maps an instantiated member of GroupedQualityGateCodeOwnersApproval into a CodeOwnerApprovalRuleVM.
 *
 * minApprovals is taken from the provided approval rather than from the base VM.
 */
class QualityGateCodeOwnerRuleVMImpl(
    private val baseVM: ApprovalRuleVMImpl,
    override val approval: GroupedQualityGateCodeOwnersApproval,
) : CodeOwnerApprovalRuleVM, ApprovalRuleBaseVM by baseVM {

    /**
     * Read once from the approval when the adapter is built, so it ignores the base VM's value and
     * later changes to it.
     */
    override val minApprovals: Int = approval.minApprovals

    /**
     * Reviewer changes are forwarded to the base VM, like the plain quality-gate adapter.
     */
    override suspend fun addReviewer(user: Ref<TD_MemberProfile>) = baseVM.addReviewer(user)
    override suspend fun removeReviewer(user: Ref<TD_MemberProfile>) = baseVM.removeReviewer(user)
}
