/*
 * Unwraps two layers: getLiveLoaded takes the loaded inner property from prop, then getLive reads
 * the branches value from it, within the derivation.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueBranches
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class BranchesRecordGetter(
    private val prop: LifetimedLoadingProperty<Property<IssueBranches>>
) : (XTrackableLifetimedLoading) -> IssueBranches {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueBranches = derivedLoading.getLive(derivedLoading.getLiveLoaded(prop))
}
