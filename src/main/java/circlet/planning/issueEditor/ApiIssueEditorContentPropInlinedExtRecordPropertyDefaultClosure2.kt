/*
 * Gets the current IssueContent value from a nested loading property by way of the caller's
 * tracking loading context.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueContent
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class ApiIssueEditorContentPropInlinedExtRecordPropertyDefaultClosure2(private val prop: LifetimedLoadingProperty<Property<IssueContent>>)
    : (XTrackableLifetimedLoading) -> IssueContent {

    /**
     * The two reads run inner to outer: first the loaded Property, then that Property's live
     * value.
     */
    override fun invoke(derivedLoading: XTrackableLifetimedLoading):
            IssueContent {

        // return the extensionRecord of the Content property value
        return derivedLoading.getLive(derivedLoading.getLiveLoaded(prop))
    }
}
