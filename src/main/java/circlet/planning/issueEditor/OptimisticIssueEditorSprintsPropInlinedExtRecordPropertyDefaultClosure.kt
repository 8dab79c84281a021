/*
 * Gives a reactive property for an issue's IssueSprints extension record. When the record is not
 * found in the cache, it is fetched through a load in the derived loading scope, started with the
 * captured coroutineStart; otherwise the cached record's property is used directly.
 */
package circlet.planning.issueEditor

import circlet.planning.Issue
import circlet.planning.IssueSprints
import circlet.platform.api.Ref
import circlet.platform.client.circlet.platform.client.arenas.isNotFoundInCache
import circlet.platform.client.optResolve
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import kotlinx.coroutines.CoroutineStart
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueEditorSprintsPropInlinedExtRecordPropertyDefaultClosure(private val ref: Ref<Issue>, private val coroutineStart: CoroutineStart) :
    Function1<XTrackableLifetimedLoading, Property<IssueSprints>> {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Property<IssueSprints> {
        // Both branches use this extension reference built from the issue reference.
        val extRef = ref.toExtensionRef(IssueSprints::class)
        // Fetches the extension when it is not in the cache yet
        return if (optResolve(extRef).isNotFoundInCache()) {
            // The fetch runs as a load in derivedLoading, using the start mode given at
            // construction.
            derivedLoading.load(coroutineStart) {
                extRef.propertyFetch()
            }
        } else {
            // No load is started here; the property is built from the reference the cache already
            // resolves.
            extRef.property()
        }
    }
}
