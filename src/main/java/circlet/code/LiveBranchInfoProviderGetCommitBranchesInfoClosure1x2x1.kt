/*
 * Turns a commit's branch heads into a CommitBranchesInfo property that picks which branches to
 * show and whether to suggest a merge request. It drops the default branch and branches already
 * known to have merge requests, then picks one of three cases. No heads gives a constant empty
 * result, and a commit not reachable from default that still has candidates gives a property
 * mapped from a live merge-request subscription. Anything else gives a constant result, so the
 * last flag is true only in the subscription case while candidates remain.
 */
package circlet.code

import circlet.client.api.ProjectKey
import circlet.code.api.GitCommitBranchHeads
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.property.map
import runtime.reactive.property

internal class LiveBranchInfoProviderGetCommitBranchesInfoClosure1x2x1(
    private val defaultBranch: String,
    private val client: KCircletClient,
    private val projectKey: ProjectKey,
    private val repository: String
) : (Lifetimed, GitCommitBranchHeads) -> Property<CommitBranchesInfo> {
    override fun invoke(flatMapLoading: Lifetimed, branchInfo: GitCommitBranchHeads): Property<CommitBranchesInfo> {
        // Subscriptions made in the mapped case are tied to this lifetime from the flatMapLoading
        // argument.
        val branchInfoLifetime = flatMapLoading.lifetime
        // Remove the default branch.
        val branchHeadsExceptDefault = branchInfo.branchHeads.filter { it != defaultBranch }
        // Filter out branches that already have merge requests.
        val branchesWithoutMergeRequests = branchHeadsExceptDefault - branchInfo.branchesWithMergeRequests
        return when {
            // There are no branches, just return
            branchInfo.branchHeads.isEmpty() -> {
                property(
                    CommitBranchesInfo(
                        emptyList(),
                        defaultBranch,
                        branchInfo.isReachable,
                        false
                    )
                )
            }
            // We aren't reachable from the default branch, and we have some non-merge request branches that
            // we might want to recommend adding a merge request to
            !branchInfo.isReachableFromDefault && branchesWithoutMergeRequests.isNotEmpty() -> {
                // Example: heads [main, a, b] with default main, where a already has a merge
                // request, leave candidate [b], so the subscription watches only b.
                branchInfoLifetime.map(
                    LiveBranchInfoProvider.subscribeMergeRequestCreated(
                        branchInfoLifetime,
                        client,
                        projectKey,
                        repository,
                        branchesWithoutMergeRequests
                    )
                ) { loadingValue ->
                    when (loadingValue) {
                        is LoadingValue.Loaded -> {
                            // While the subscription value is not Loaded, the outer elvis reports
                            // the original candidates with the suggestion flag on.
                            val withMergeRequests = loadingValue.value
                            // Branches that gained a merge request since the snapshot are dropped,
                            // and an empty result becomes null so the fallback with the flag off
                            // applies.
                            val branchesWithoutMergeRequests2 =
                                branchesWithoutMergeRequests.filter { !withMergeRequests.contains(it) }.takeIf { it.isNotEmpty() }
                            branchesWithoutMergeRequests2?.let {
                                CommitBranchesInfo(
                                    branchesWithoutMergeRequests2,
                                    defaultBranch,
                                    true,
                                    true
                                )
                            } ?: CommitBranchesInfo(
                                branchHeadsExceptDefault,
                                defaultBranch,
                                true,
                                false
                            )
                        }
                        else -> null
                    } ?: CommitBranchesInfo(
                        branchesWithoutMergeRequests,
                        defaultBranch,
                        true,
                        true
                    )
                }
            }
            else -> {
                // Reached when the commit is reachable from default or every non-default head
                // already has a merge request; e.g. heads [main] alone fall back to [main].
                property(
                    CommitBranchesInfo(
                        // Prefer the non-default branches, falling back to all branch heads
                        branchHeadsExceptDefault.takeIf { it.isNotEmpty() }
                            ?: branchInfo.branchHeads,
                        defaultBranch,
                        true,
                        false
                    )
                )
            }
        }
    }
}
