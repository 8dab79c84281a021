/*
 * A view model of one approval rule in a merge request's quality gate. It holds the rule, its
 * minimum approval count and the loading properties it is given. Reviewers are changed by calling
 * the code review service directly with the project, merge request and user identifiers, and each
 * call returns once the server call completes. The class itself writes none of the properties it
 * holds.
 */
package circlet.code.review

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.getIdentifier
import circlet.code.api.ApprovalRule
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.MergeRequestRecord
import circlet.code.api.getIdentifier
import circlet.code.api.impl.codeReviewService
import circlet.permissions.FeatureFlagsVm
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.reactive.IVMBase
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.VMBase

/**
 * A rule of the quality gate of [mergeRequest] ([approvalRule], needing [minApprovals] approvals);
 * a code owner rule when [isCodeOwnersRule]. Its reviewers are added to and removed from the merge
 * request itself.
 */
class ApprovalRuleVMImpl(
    lifetime: Lifetime,
    parentVM: IVMBase,
    private val client: KCircletClient,
    private val featureFlags: FeatureFlagsVm,
    val approvalRule: ApprovalRule,
    val isCodeOwnersRule: Boolean,
    override val minApprovals: Int,
    private val project: Ref<PR_Project>,
    private val mergeRequest: Ref<MergeRequestRecord>,
    private val ruleToUsers: LoadingProperty<Map<ApprovalRule, Set<Ref<TD_MemberProfile>>>>,
    private val participants: Property<CodeReviewParticipants>,
    private val suggestedReviewers: LoadingProperty<List<Ref<TD_MemberProfile>>>,
) : VMBase(lifetime, parentVM), ApprovalRuleBaseVM {

    /**
     * The rule is not sent with the call, so the user becomes a reviewer of the whole merge
     * request, not of this rule alone.
     */
    override suspend fun addReviewer(user: Ref<TD_MemberProfile>) {
        client.api.codeReviewService().addReviewer(project.getIdentifier(), mergeRequest.getIdentifier(), user.getIdentifier())
    }

    /**
     * As with adding, no rule is named: the user is removed as a reviewer of the merge request as
     * a whole.
     */
    override suspend fun removeReviewer(user: Ref<TD_MemberProfile>) {
        client.api.codeReviewService().removeReviewer(project.getIdentifier(), mergeRequest.getIdentifier(), user.getIdentifier())
    }
}
