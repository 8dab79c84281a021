package circlet.planning.issueEditor

import circlet.planning.IssueSprints
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

/**
 * Reads the Sprints extension record out of prop, reporting both reads to derivedLoading.
 */
class ApiIssueEditorSprintsPropInlinedExtRecordPropertyDefaultClosure2(private val prop: LifetimedLoadingProperty<Property<IssueSprints>>)
    : (XTrackableLifetimedLoading) -> IssueSprints {

    /**
     * Order matters: the loaded prop yields the Property, and only then can its IssueSprints be
     * read.
     */
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueSprints =
        derivedLoading.getLive(derivedLoading.getLiveLoaded(prop))
}
