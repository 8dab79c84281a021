/*
 * Flattens a loading property of a checklists property. It first waits for the outer value to
 * load, then reads and returns the inner property's current checklists.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueChecklists
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueEditorChecklistsPropInlinedExtRecordPropertyDefaultClosure2(
    private val prop: LifetimedLoadingProperty<out Property<IssueChecklists>>
) : (XTrackableLifetimedLoading) -> IssueChecklists {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueChecklists {
        val derivedLoaded = derivedLoading.getLiveLoaded(prop)
        return derivedLoading.getLive(derivedLoaded)
    }
}
