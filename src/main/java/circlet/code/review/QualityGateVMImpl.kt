/*
 * Builds the view model for a merge request's quality gate. It exposes the gate's settings and
 * pass state, and derives whether any required job or required external check has failed. It also
 * creates one rule view model per required approval and per code-owner approval. Reviewers taken
 * from the participants are sent to the code review service to learn which rules each one matches.
 * The resulting rule-to-users map, the participants and a per-rule filtered copy of the suggested
 * reviewers are shared with every rule view model. Kotlin runs property initializers top to
 * bottom, so codeOwnerApprovals and ruleToUsers must stay above approvalRules and codeOwnerRules,
 * which read them.
 */
package circlet.code.review

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.identifier
import circlet.code.api.ApprovalRule
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.MergeRequestQualityGate
import circlet.code.api.MergeRequestRecord
import circlet.code.api.SuggestedReviewers
import circlet.code.api.approvalRule
import circlet.code.api.filterOutPreApproved
import circlet.code.api.group
import circlet.code.api.isFailed
import circlet.code.api.mergedRule
import circlet.code.api.getReviewers
import circlet.code.api.impl.codeReviewService
import circlet.code.review.reviewerSelector.getApprovalRule
import circlet.permissions.FeatureFlagsVm
import circlet.pipelines.common.api.ExecutionStatus
import circlet.pipelines.common.api.isFinished
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.IVMBase
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.derived
import runtime.reactive.mapLoading

class QualityGateVMImpl(
    lifetime: Lifetime,
    parentVM: IVMBase,
    private val client: KCircletClient,
    private val featureFlags: FeatureFlagsVm,
    private val project: Ref<PR_Project>,
    private val mergeRequest: Ref<MergeRequestRecord>,
    private val repositoryName: String,
    private val qualityGate: MergeRequestQualityGate,
    override val participants: Property<CodeReviewParticipants>,
    private val jobExecutionsListVM: LoadingProperty<MergeRequestJobExecutionListVM?>,
    private val commitStatusVM: Property<CommitStatusVM?>,
    private val suggestedReviewers: LoadingProperty<SuggestedReviewers>,
) : VMBase(lifetime, parentVM), QualityGateVM {
    override val qualityGateSettings = qualityGate.settings
    private val mergeRule = qualityGateSettings.mergedRule
    override val passed = qualityGate.passed
    override val permission = qualityGate.permission

    /**
     * Counts a check as failed only when its required flag is set. Results that are still loading
     * or absent give null, which compares false rather than true.
     */
    override val hasFailedChecks = derivedLoading {
        val resultsVM = jobExecutionsListVM.liveLoaded
        val requiredJobs = resultsVM?.executions?.live?.filter { it.isRequired }
        val requiredExternalChecks = commitStatusVM.live?.listItems?.live?.filter { it.required }
        requiredJobs?.any { listItem ->
            val status = listItem.execution?.status
            // A required job counts as failed only when its status is finished but differs from
            // FINISHED. A job with a null status or one still running is ignored.
            status != null && status.isFinished() && status != ExecutionStatus.FINISHED
        } == true || requiredExternalChecks?.any { it.status.executionStatus.isFailed } == true
    }

    /**
     * Pre-approved code-owner entries are dropped before grouping, so they get no rule view model
     * and are not sent to the service.
     */
    private val codeOwnerApprovals = mergeRule.codeOwnersApproval.filterOutPreApproved().group()

    private val reviewers = derived {
        participants.live.getReviewers()
    }

    /**
     * An empty reviewer list skips the service call and yields an empty map.
     */
    private val ruleToUsers = load(reviewers) {
        if (it.isNotEmpty()) {
            val service = client.api.codeReviewService()
            val projectKey = project.identifier
            // The rules sent to the service are the plain approval rules followed by the rules
            // derived from grouped code-owner approvals.
            val rules = mergeRule.approvals.map { approval -> ApprovalRule(approval.approvedBy) } +
                codeOwnerApprovals.map { approval -> approval.getApprovalRule() }
            // The service answers per user, and this call inverts that into a map of rule to
            // users. For example, if A matches R1 and R2 and B matches R1, the map is {R1: {A, B},
            // R2: {A}}. Converting to a set removes duplicate users.
            service.getMatchingApprovalRules(projectKey, repositoryName, rules, it.map { it.user.identifier }).flatMap { ruleToUsers ->
                ruleToUsers.matchingRules.map { rule -> rule to ruleToUsers.user }
            }.groupBy ({ it.first }, { it.second }).mapValues { it.value.toSet() }
        } else {
            emptyMap()
        }
    }

    override val restrictionItemResolver = RestrictionItemResolverImpl(lifetime, project.resolve(), repositoryName, qualityGateSettings)
    /**
     * Each required approval keeps its own minApprovals and shares ruleToUsers, so every rule sees
     * the same service result.
     */
    override val approvalRules: List<ApprovalRuleVM> = mergeRule.approvals.map { requiredApproval ->
        val lorvemVM = ApprovalRuleVMImpl(
            lifetime,
            this,
            client,
            featureFlags,
            requiredApproval.approvalRule,
            isCodeOwnersRule = false,
            requiredApproval.minApprovals,
            project,
            mergeRequest,
            ruleToUsers,
            participants,
            filterSuggestedReviewers(requiredApproval.approvalRule)
        )
        QualityGateApprovalRuleVMImpl(lorvemVM, requiredApproval)
    }

    /**
     * A code-owner rule is built with a minimum of one approval and is flagged as a code-owner
     * rule.
     */
    override val codeOwnerRules: List<CodeOwnerApprovalRuleVM> = codeOwnerApprovals.map { requiredApproval ->
        val rule = requiredApproval.getApprovalRule()
        val lorvemVM = ApprovalRuleVMImpl(
            lifetime,
            this,
            client,
            featureFlags,
            rule,
            isCodeOwnersRule = true,
            1,
            project,
            mergeRequest,
            ruleToUsers,
            participants,
            filterSuggestedReviewers(rule)
        )
        QualityGateCodeOwnerRuleVMImpl(lorvemVM, requiredApproval)
    }

    /**
     * Maps the shared suggested reviewers through a closure bound to one rule, giving each rule
     * view model its own filtered loading property.
     */
    private fun Lifetimed.filterSuggestedReviewers(approvalRule: ApprovalRule): LoadingProperty<List<Ref<TD_MemberProfile>>> {
        return mapLoading(suggestedReviewers, transform = QualityGateVMImplFilterSuggestedReviewersClosure(approvalRule))
    }
}
