/*
 * Reads the subscription's map property through the given tracking loader. It returns the entry
 * for one branch head, or null when the map has no such key.
 */
package circlet.code

import circlet.client.api.BranchInfo
import runtime.reactive.XTrackableLifetimedLoading

internal class LiveBranchInfoProviderSubscribeBranchHeadChangedClosure(
  private val subscription: LiveBranchInfoProvider.BranchHeadsSubscription,
  private val branchHead: String
) : Function1<XTrackableLifetimedLoading, BranchInfo?> {
  override fun invoke(derivedLoading: XTrackableLifetimedLoading): BranchInfo? {
    return derivedLoading.getLiveLoaded(subscription.property)[branchHead]
  }
}
