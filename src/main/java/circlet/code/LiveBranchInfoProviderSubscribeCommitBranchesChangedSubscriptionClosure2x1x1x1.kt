/*
 * When invoked, removes the entry for one repository key from LiveBranchInfoProvider's shared
 * commit subscriptions.
 */
package circlet.code

internal class LiveBranchInfoProviderSubscribeCommitBranchesChangedSubscriptionClosure2x1x1x1(
  private val repoKey: LiveBranchInfoProvider.RepoKey
) : Function0<Unit> {
  override fun invoke() {
    LiveBranchInfoProvider.commitSubscriptions.remove(repoKey)
  }
}
