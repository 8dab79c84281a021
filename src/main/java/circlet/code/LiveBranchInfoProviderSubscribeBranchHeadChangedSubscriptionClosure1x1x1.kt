/*
 * When invoked, removes the entry for one repository key from LiveBranchInfoProvider's shared
 * branch subscriptions.
 */
package circlet.code

internal class LiveBranchInfoProviderSubscribeBranchHeadChangedSubscriptionClosure1x1x1(
  private val repoKey: LiveBranchInfoProvider.RepoKey
) : Function0<Unit> {
  override fun invoke() {
    LiveBranchInfoProvider.branchSubscriptions.remove(repoKey)
  }
}
