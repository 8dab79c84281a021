/*
 * Computes whether a branch has commits ahead of the default branch. It waits for the branch ref
 * to load, then uses branch details fetched from the code view service.
 */
package circlet.code

import circlet.client.api.ProjectKey
import circlet.client.api.impl.codeViewService
import circlet.platform.client.KCircletClient
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.XTrackableLifetimedLoading

internal class LiveBranchInfoProviderGetBranchMergeRequestInfoIsAheadOfDefaultClosure(
    private val branchRef: LifetimedLoadingProperty<String?>,
    private val client: KCircletClient,
    private val projectKey: ProjectKey,
    private val repository: String,
    private val branchHead: String
) : (XTrackableLifetimedLoading) -> Boolean? {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Boolean? {
        // A null ref yields null without any service call, so an unknown branch stays undecided
        // rather than false.
        return if (derivedLoading.getLiveLoaded(branchRef) == null) {
            null
        } else {
            // Returns null when getBranchDetails returns null; otherwise true when stats.ahead is
            // positive, e.g. ahead 3 gives true and ahead 0 gives false.
            derivedLoading.load {
                val codeViewService = client.api.codeViewService()
                codeViewService.getBranchDetails(projectKey, repository, branchHead)
                    ?.let { branchDetails -> branchDetails.stats.ahead > 0 }
            }
        }
    }
}
