package circlet.code.review

import circlet.client.api.TD_MemberProfile
import circlet.code.api.QualityGateApproval
import circlet.platform.api.Ref

/**
 * An adapter for ApprovalRuleVMImpl
 * that maps an instantiated member of QualityGateApproval into a ApprovalRuleVM.
 */
class QualityGateApprovalRuleVMImpl(
    private val baseVM: ApprovalRuleVMImpl,
    override val approval: QualityGateApproval
) : ApprovalRuleVM, ApprovalRuleBaseVM by baseVM {

    /**
     * Reviewer changes are forwarded to the base VM, so this adapter and the base VM act on the
     * same reviewer set.
     */
    override suspend fun addReviewer(user: Ref<TD_MemberProfile>) = baseVM.addReviewer(user)
    override suspend fun removeReviewer(user: Ref<TD_MemberProfile>) = baseVM.removeReviewer(user)
}
