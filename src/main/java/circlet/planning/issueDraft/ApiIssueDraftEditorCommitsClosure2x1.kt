/*
 * Maps an issue draft to a loading property of its commits extension, tied to the caller's
 * lifetime. The extension is taken from the cached record, or fetched when the cache reports it
 * missing.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueArena
import circlet.planning.IssueCommits
import circlet.planning.IssueDraft
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.optResolve
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import circlet.platform.client.circlet.platform.client.arenas.isNotFoundInCache
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.derivedLoading

internal class ApiIssueDraftEditorCommitsClosure2x1(private val editor: ApiIssueDraftEditor) : Function2<Lifetimed, IssueDraft, Property<LoadingValue<IssueCommits>>> {
    override fun invoke(flatMap: Lifetimed, it: IssueDraft): Property<LoadingValue<IssueCommits>> {
        val lifetimed: Lifetimed = flatMap.lifetime
        // The reference keys the draft by its id, within an IssueArena id built from the draft's
        // project id.
        val ref = Ref<IssueDraft>(it.id, id(IssueArena, it.project.id), editor.workspace.client.arena)
        val coroutineStart = CoroutineStart.DEFAULT
        val prop = lifetimed.derivedLoading {
            val extRef = ref.toExtensionRef(IssueCommits::class)
            val extRecord = extRef.optResolve()
            // Fetch the extension only when the cache knows it is missing
            if (extRecord.isNotFoundInCache()) {
                load(coroutineStart) { propertyFetch(extRef) }
            } else {
                property<IssueCommits>(extRef)
            }
        }
        // The inner property holds another property; getLiveLoaded and getLive read through both
        // levels, giving callers a single loading property.
        return lifetimed.derivedLoading { getLive(getLiveLoaded(prop)) }
    }
}
