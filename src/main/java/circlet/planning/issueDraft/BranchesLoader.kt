/*
 * Supplies the branches property for an issue draft. It takes the property from the client cache
 * when the record is there and otherwise loads it from the server. The draft reference is turned
 * into an extension reference for IssueBranches, and that reference keys both the cache lookup and
 * the fetch.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueBranches
import circlet.platform.api.Ref
import circlet.platform.client.circlet.platform.client.arenas.isNotFoundInCache
import circlet.platform.client.optResolve
import circlet.platform.client.property
import circlet.platform.client.toExtensionRef
import kotlinx.coroutines.CoroutineStart
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class BranchesLoader(
    private val ref: Ref<*>,
    private val coroutineStart: CoroutineStart
) : (XTrackableLifetimedLoading) -> Property<IssueBranches> {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): Property<IssueBranches> {
        val extRef = ref.toExtensionRef(IssueBranches::class)
        val extRecord = optResolve(extRef)
        // Fetch from the server only when the record is missing from the cache
        return if (extRecord.isNotFoundInCache()) {
            // The load runs BranchesPropertyFetch with the start mode given to the constructor.
            derivedLoading.load(
                coroutineStart,
                BranchesPropertyFetch(extRef)
            )
        } else {
            property(extRef)
        }
    }

}
