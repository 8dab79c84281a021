/*
 * Picks how to get the IssueChecklists extension record for a reference. The reference becomes an
 * extension reference, optResolve looks it up, and the result decides whether the property is
 * fetched asynchronously or read directly.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueChecklists
import circlet.platform.api.Ref
import circlet.platform.client.optResolve
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import circlet.platform.client.circlet.platform.client.arenas.isNotFoundInCache
import kotlinx.coroutines.CoroutineStart
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueEditorChecklistsPropInlinedExtRecordPropertyDefaultClosure(
    private val ref: Ref<*>,
    private val coroutineStart: CoroutineStart
) : (XTrackableLifetimedLoading) -> Property<IssueChecklists> {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Property<IssueChecklists> {
        val checklistsRef = ref.toExtensionRef(IssueChecklists::class)
        val checklistsExtRecord = checklistsRef.optResolve()

        // Fetch the extension record only when the cache knows it is missing
        return if (checklistsExtRecord.isNotFoundInCache()) {
            // The fetch is wrapped in a load on the derived context and started with the given
            // coroutine start mode. The returned property therefore comes from that loading step
            // rather than from the cache.
            derivedLoading.load(coroutineStart) { checklistsRef.propertyFetch() }
        } else {
            checklistsRef.property()
        }
    }
}
