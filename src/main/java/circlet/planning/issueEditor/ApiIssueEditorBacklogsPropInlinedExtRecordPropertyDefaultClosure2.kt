/*
 * Reads the current IssueBacklogs value out of a nested loading property through the caller's
 * tracking loading context.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueBacklogs
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class ApiIssueEditorBacklogsPropInlinedExtRecordPropertyDefaultClosure2(private val prop: LifetimedLoadingProperty<Property<IssueBacklogs>>)
    : (XTrackableLifetimedLoading) -> IssueBacklogs {

    /**
     * The outer layer yields a Property once loaded, and getLive then unwraps that Property to its
     * current value.
     */
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueBacklogs {

        // return the extensionRecord of the Backlogs property value
        return derivedLoading.getLive(derivedLoading.getLiveLoaded(prop))
    }
}
