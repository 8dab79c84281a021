/*
 * Picks how to get the IssueBacklogs extension record behind the given reference. It converts the
 * reference to an extension reference and looks it up with optResolve, then returns a property
 * that either fetches the record or reads it directly.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueBacklogs
import circlet.platform.api.Ref
import circlet.platform.client.optResolve
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import circlet.platform.client.circlet.platform.client.arenas.isNotFoundInCache
import kotlinx.coroutines.CoroutineStart
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueEditorBacklogsPropInvokeInlinedExtRecordPropertyDefaultClosure1x1(
    private val ref: Ref<*>,
    private val coroutineStart: CoroutineStart
) : (XTrackableLifetimedLoading) -> Property<IssueBacklogs> {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Property<IssueBacklogs> {
        val backlogsRef = ref.toExtensionRef(IssueBacklogs::class)
        val backlogsExtRecord = backlogsRef.optResolve()

        // Fetch the extension record only when the cache knows it is missing
        return if (backlogsExtRecord.isNotFoundInCache()) {
            // The fetch runs as a load on the derived context, started with the supplied coroutine
            // start mode, so the returned property is the result of that loading step.
            derivedLoading.load(coroutineStart) { backlogsRef.propertyFetch() }
        } else {
            backlogsRef.property()
        }
    }
}
