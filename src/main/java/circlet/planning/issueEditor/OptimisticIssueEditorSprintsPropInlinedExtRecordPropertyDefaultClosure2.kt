/*
 * Unwraps a loading property that holds a property of IssueSprints, giving the current sprints
 * record once the outer property has loaded.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueSprints
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueEditorSprintsPropInlinedExtRecordPropertyDefaultClosure2(private val prop: LifetimedLoadingProperty<Property<IssueSprints>>) :
    Function1<XTrackableLifetimedLoading, IssueSprints> {
    /**
     * Reads both the outer and inner property through derivedLoading, so either one changing feeds
     * the result.
     */
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueSprints {
        // Waits for the loaded property and then reads its current record
        return derivedLoading.getLive(derivedLoading.getLiveLoaded(prop))
    }
}
