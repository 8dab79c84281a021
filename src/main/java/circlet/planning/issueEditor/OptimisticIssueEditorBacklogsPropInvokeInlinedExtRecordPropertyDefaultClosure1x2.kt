/*
 * Unwraps a two-level property. It waits until the outer loading property yields its inner
 * backlogs property, then returns that inner property's current backlogs value.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueBacklogs
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueEditorBacklogsPropInvokeInlinedExtRecordPropertyDefaultClosure1x2(
    private val prop: LifetimedLoadingProperty<out Property<IssueBacklogs>>
) : (XTrackableLifetimedLoading) -> IssueBacklogs {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueBacklogs {
        val derivedLoaded = derivedLoading.getLiveLoaded(prop)
        return derivedLoading.getLive(derivedLoaded)
    }
}
