/*
 * Unwraps a loading property that holds a property of issue content, giving the current content
 * record once the outer property has loaded.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueContent
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueEditorContentPropInlinedExtRecordPropertyDefaultClosure2(private val prop: LifetimedLoadingProperty<Property<IssueContent>>) :
    Function1<XTrackableLifetimedLoading, IssueContent> {
    /**
     * Reads both the outer and inner property through derivedLoading, so either one changing feeds
     * the result.
     */
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueContent {
        // Waits for the loaded property and then reads its current record
        return derivedLoading.getLive(derivedLoading.getLiveLoaded(prop))
    }
}
