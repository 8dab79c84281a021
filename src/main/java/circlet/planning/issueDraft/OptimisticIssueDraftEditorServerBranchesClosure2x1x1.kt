/*
 * Produces the draft's branches as a fetched property. First it suspends until the editor's draft
 * is loaded within the given lifetime. It then builds a ref to that draft in the issue arena named
 * by arenaId on the client's arena, and returns the fetched property of its IssueBranches
 * extension.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueArena
import circlet.planning.IssueBranches
import circlet.planning.IssueDraft
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.awaitLoaded

class OptimisticIssueDraftEditorServerBranchesClosure2x1x1(
        private val editor: OptimisticIssueDraftEditor,
        private val lt: Lifetimed,
        private val arenaId: String
) : suspend () -> Property<IssueBranches> {
    override suspend fun invoke(): Property<IssueBranches> {
        val draft = editor.draft.awaitLoaded(lt.lifetime)
        // The draft id is only known after loading, so the ref can't be built before the await
        // above.
        val branchesRef = Ref<IssueDraft>(draft.id, IssueArena.id(arenaId), editor.workspace.client.arena)
        val ref = branchesRef.toExtensionRef(IssueBranches::class)
        return ref.propertyFetch()
    }
}
