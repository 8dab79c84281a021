/*
 * When invoked, removes the entry for one repository key from LiveBranchInfoProvider's shared
 * merge-request subscriptions.
 */
package circlet.code

internal class LiveBranchInfoProviderSubscribeMergeRequestCreatedSubscriptionClosure1x1x1(
  private val repoKey: LiveBranchInfoProvider.RepoKey
) : Function0<Unit> {
  override fun invoke() {
    LiveBranchInfoProvider.mergeRequestsSubscriptions.remove(repoKey)
  }
}
