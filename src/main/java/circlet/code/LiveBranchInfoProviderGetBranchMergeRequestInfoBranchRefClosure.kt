/*
 * Reads the live branch info through the derived loading context and returns its ref, or null when
 * no BranchInfo is present.
 */
package circlet.code

import circlet.client.api.BranchInfo
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

internal class LiveBranchInfoProviderGetBranchMergeRequestInfoBranchRefClosure(
    private val branchInfo: Property<LoadingValue<BranchInfo?>>,
) : (XTrackableLifetimedLoading) -> String? {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): String? {
        return derivedLoading.getLiveLoaded(branchInfo)?.ref
    }
}
