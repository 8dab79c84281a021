/*
 * Builds one code-owner approval rule view model per grouped code-owner approval taken from the
 * quality gate settings, and returns an empty list when no settings are given.
 */
package circlet.code.review.reviewerSelector

import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.filterOutPreApproved
import circlet.code.api.group
import circlet.code.api.mergeCodeOwnerApprovals
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

internal class CreateMergeRequestReviewersFormSelectorVMImplCodeOwnerApprovalRulesClosure(val lifetime: Lifetime, val vm: CreateMergeRequestReviewersFormSelectorVMImpl) :
    (Lifetimed, MergeRequestQualityGateSettings?) -> List<ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>> {
    override fun invoke(thisMap: Lifetimed, settings: MergeRequestQualityGateSettings?): List<ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>> {
        return if (settings != null) {
            // Approvals from all rules are first flattened into one list, then passed through
            // merging, pre-approval filtering and grouping, so the view models follow the grouped
            // result rather than the rules.
            val codeOwnersApprovals = settings.rules.flatMap { it.codeOwnersApproval }
                .mergeCodeOwnerApprovals()
                .filterOutPreApproved()
                .group()
            codeOwnersApprovals.map {
                // The project identifier is read once, as its current value, when each view model
                // is built.
                CodeOwnerApprovalRuleVMImpl(lifetime, vm.workspace.client, it, vm.projectIdentifier.value, vm.suggestedReviewersAsync, vm.authors)
            }
        } else {
            emptyList()
        }
    }
}
