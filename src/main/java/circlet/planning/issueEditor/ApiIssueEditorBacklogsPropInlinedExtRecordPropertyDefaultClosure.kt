/*
 * Produces a reactive property for an issue's IssueBacklogs extension record, taking it from the
 * client cache when present and otherwise fetching it through the caller's loading context.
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

class ApiIssueEditorBacklogsPropInlinedExtRecordPropertyDefaultClosure(private val ref: Ref<*>, private val coroutineStart : CoroutineStart)
        : (XTrackableLifetimedLoading) -> Property<IssueBacklogs> {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Property<IssueBacklogs> {
        // Converts the untyped ref into a ref to the IssueBacklogs extension, which both branches
        // below use.
        val issueBacklogsExtRef = ref.toExtensionRef(IssueBacklogs::class)
        // Only the fetch branch uses coroutineStart, which controls how the load coroutine handed
        // to derivedLoading is started.
        return if (issueBacklogsExtRef.optResolve().isNotFoundInCache()) {

            // if extensionRecord was not found in cache, load it
            derivedLoading.load(coroutineStart) { issueBacklogsExtRef.propertyFetch() }
        } else {

            // otherwise the extensionRecord is cached, use its property directly
            issueBacklogsExtRef.property()
        }
    }
}
