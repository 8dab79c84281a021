/*
 * Picks how to get the IssueContent extension record for a reference. It converts the reference to
 * an extension reference and resolves it with optResolve, then returns either a fetched property
 * or a direct property over the record.
 */
package circlet.planning.issueEditor

import circlet.planning.IssueContent
import circlet.platform.api.Ref
import circlet.platform.client.optResolve
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import circlet.platform.client.circlet.platform.client.arenas.isNotFoundInCache
import kotlinx.coroutines.CoroutineStart
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueEditorContentPropInlinedExtRecordPropertyDefaultClosure(
    private val ref: Ref<*>,
    private val coroutineStart: CoroutineStart
) : (XTrackableLifetimedLoading) -> Property<IssueContent> {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Property<IssueContent> {
        val contentRef = ref.toExtensionRef(IssueContent::class)
        val contentExtRecord = contentRef.optResolve()

        // Fetch the extension record only when the cache knows it is missing
        return if (contentExtRecord.isNotFoundInCache()) {
            // The fetch runs through a load on the derived context, using the supplied coroutine
            // start mode.
            derivedLoading.load(coroutineStart) { contentRef.propertyFetch() }
        } else {
            contentRef.property()
        }
    }
}
