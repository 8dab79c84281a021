/*
 * Creates a restriction item resolver for a project when quality gate settings are present, and
 * returns null otherwise. The project reference is resolved at call time, and the selected
 * repository is read once as its current value.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.PR_Project
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.review.RestrictionItemResolverImpl
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

internal class CreateMergeRequestReviewersFormSelectorVMImplProtectedBranchModelClosure(val lifetime: Lifetime, val vm: CreateMergeRequestReviewersFormSelectorVMImpl) : (Lifetimed, Ref<PR_Project>, MergeRequestQualityGateSettings?) -> RestrictionItemResolverImpl? {
    override fun invoke(
        thisMap: Lifetimed,
        pr: Ref<PR_Project>,
        qualityGate: MergeRequestQualityGateSettings?
    ): RestrictionItemResolverImpl? =
        if (qualityGate != null) {
            RestrictionItemResolverImpl(lifetime, pr.resolve(), vm.selectedRepository.value, qualityGate)
        } else {
            null
        }
}
