package circlet.code.review.reviewerSelector

import circlet.client.api.BranchInfo
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.QualityGateApproval
import circlet.code.api.getMergedRule
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

/** The repository with the source and target branches, as one value. */
internal object CreateMergeRequestReviewersFormSelectorVMImplRepoAndBranchesClosure :
        (Lifetimed, String, BranchInfo?, BranchInfo?) -> Triple<String, BranchInfo?, BranchInfo?> {
    /**
     * Joins the three values so a single listener sees any of them change.
     */
    override fun invoke(lifetimed: Lifetimed, repo: String, source: BranchInfo?, target: BranchInfo?): Triple<String, BranchInfo?, BranchInfo?> =
        Triple(repo, source, target)
}

/**
 * One approval rule view model per approval the quality gate requires (over all its rules); none
 * without quality gate settings.
 */
internal class CreateMergeRequestReviewersFormSelectorVMImplStaticApprovalRulesClosure(
    val lifetime: Lifetime,
    val vm: CreateMergeRequestReviewersFormSelectorVMImpl
) : (Lifetimed, MergeRequestQualityGateSettings?) -> List<ApprovalRuleVM<QualityGateApproval>> {
    /**
     * One view model per approval of the merged rule. Null settings, or no merged rule, give an
     * empty list.
     */
    override fun invoke(thisMap: Lifetimed, settings: MergeRequestQualityGateSettings?): List<ApprovalRuleVM<QualityGateApproval>> =
        settings?.getMergedRule()?.approvals.orEmpty().map {
            // Each view model lives on the lifetime given at construction, not on the lifetime
            // passed with each call.
            ApprovalRuleVMImpl(lifetime, vm.workspace.client, it, vm.projectIdentifier.value, vm.suggestedReviewersAsync, vm.authors)
        }
}
