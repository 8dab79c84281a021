package circlet.planning.issueEditor

import circlet.planning.IssueSprints
import circlet.platform.api.Ref
import circlet.platform.client.optResolve
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import circlet.platform.client.circlet.platform.client.arenas.isNotFoundInCache
import kotlinx.coroutines.CoroutineStart
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

/**
 * Builds the Sprints extension property for the issue behind ref; coroutineStart is passed to
 * the loader only when a fetch is needed.
 */
class ApiIssueEditorSprintsPropInlinedExtRecordPropertyDefaultClosure(private val ref: Ref<*>, private val coroutineStart: CoroutineStart)
    : (XTrackableLifetimedLoading) -> Property<IssueSprints> {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Property<IssueSprints> {
        val sprintsExtRef = ref.toExtensionRef(IssueSprints::class)
        // A record not yet in the cache is fetched through derivedLoading, started as
        // coroutineStart says; one already cached is read at once, with no load.
        return if (sprintsExtRef.optResolve().isNotFoundInCache()) {
            derivedLoading.load(coroutineStart) { sprintsExtRef.propertyFetch() }
        } else {
            sprintsExtRef.property()
        }
    }
}
