/*
 * Loads the complete project record for the view model's project identifier through the global
 * project-complete provider. The identifier is read through derivedLoading.getLive instead of by
 * value, and the provider's result is unwrapped with getLiveLoaded.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.PR_ProjectComplete
import circlet.projects.globalProjectCompleteProvider
import libraries.coroutines.extra.Lifetime
import runtime.reactive.XTrackableLifetimedLoading

internal class CreateMergeRequestReviewersFormSelectorVMImplProjectCompleteClosure(val lifetime: Lifetime, val vm: CreateMergeRequestReviewersFormSelectorVMImpl) :
    (XTrackableLifetimedLoading) -> PR_ProjectComplete {
    override operator fun invoke(derivedLoading: XTrackableLifetimedLoading): PR_ProjectComplete =
        derivedLoading.getLiveLoaded(
            globalProjectCompleteProvider.get(
                lifetime,
                vm.workspace,
                derivedLoading.getLive(vm.projectIdentifier)
            )
        )
}
