package circlet.planning.issueDraft

import circlet.planning.Issue
import circlet.platform.api.Ref
import runtime.reactive.ForbidLive

/**
 * Produces the given parent refs once the arena holds their issues.
 */
class OptimisticIssueDraftEditorParentsClosure1x1(
    private val parentsRefs: List<Ref<Issue>>,
    private val editor: OptimisticIssueDraftEditor
) : suspend (ForbidLive) -> List<Ref<Issue>> {
    // Makes sure the parent issues are fetched before their refs are handed out
    override suspend fun invoke(lt: ForbidLive): List<Ref<Issue>> {
        editor.workspace.client.arena.resolveRefsOrFetch(parentsRefs)
        // The same list is returned unchanged; the fetch only fills the arena.
        return parentsRefs
    }
}
