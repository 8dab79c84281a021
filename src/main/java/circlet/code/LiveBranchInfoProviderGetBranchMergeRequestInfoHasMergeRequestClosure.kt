/*
 * Answers whether one branch head already has a merge request. It subscribes to merge-request
 * creation for just that branch and reads the resulting collection in a derived loading context.
 */
package circlet.code

import circlet.client.api.ProjectKey
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.reactive.XTrackableLifetimedLoading

internal class LiveBranchInfoProviderGetBranchMergeRequestInfoHasMergeRequestClosure(
    private val lifetime: Lifetime,
    private val client: KCircletClient,
    private val projectKey: ProjectKey,
    private val repository: String,
    private val branchHead: String
) : (XTrackableLifetimedLoading) -> Boolean {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Boolean {
        // subscribeMergeRequestCreated is called on each invocation with a one-element list, under
        // the lifetime passed to the constructor rather than one from derivedLoading.
        val branchesWithMergeRequests =
            derivedLoading.getLiveLoaded(
                LiveBranchInfoProvider.subscribeMergeRequestCreated(
                    lifetime,
                    client,
                    projectKey,
                    repository,
                    listOf(branchHead)
                )
            )
        // True only when the returned branches include branchHead itself.
        return branchesWithMergeRequests.contains(branchHead)
    }
}
