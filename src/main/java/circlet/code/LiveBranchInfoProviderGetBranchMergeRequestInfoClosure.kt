/*
 * Combines the live branch info with the ahead-of-default and has-merge-request flags into one
 * BranchMergeRequestInfo for a derived loading context, or returns null when there is no branch.
 */
package circlet.code

import circlet.client.api.BranchInfo
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

internal class LiveBranchInfoProviderGetBranchMergeRequestInfoClosure(
    private val branchInfo: Property<LoadingValue<BranchInfo?>>,
    private val isAheadOfDefault: LifetimedLoadingProperty<Boolean?>,
    private val hasMergeRequest: LifetimedLoadingProperty<Boolean>,
) : (XTrackableLifetimedLoading) -> BranchMergeRequestInfo? {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): BranchMergeRequestInfo? {
        // A null branch short-circuits before either flag is read, and a null isAheadOfDefault
        // becomes false through the == true check.
        return derivedLoading.getLiveLoaded(branchInfo)?.let { branch ->
            BranchMergeRequestInfo(
                derivedLoading.getLiveLoaded(isAheadOfDefault) == true,
                derivedLoading.getLiveLoaded(hasMergeRequest),
                branch
            )
        }
    }
}
