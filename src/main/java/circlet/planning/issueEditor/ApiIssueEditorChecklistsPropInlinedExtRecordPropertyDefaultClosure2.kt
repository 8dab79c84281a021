/*
 * Extracts the current IssueChecklists value from a loading property that wraps another property,
 * reading both layers through the tracking loading context.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueChecklists
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class ApiIssueEditorChecklistsPropInlinedExtRecordPropertyDefaultClosure2(private val prop: LifetimedLoadingProperty<Property<IssueChecklists>>)
    : (XTrackableLifetimedLoading) -> IssueChecklists {

    /**
     * getLiveLoaded resolves the outer loading layer to a Property, and getLive reads that
     * Property's current value.
     */
    override fun invoke(derivedLoading: XTrackableLifetimedLoading):
            IssueChecklists {

        // return the extensionRecord of the Checklists property value
        return derivedLoading.getLive(derivedLoading.getLiveLoaded(prop))
    }
}
