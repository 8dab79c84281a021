package circlet.planning.issueDraft

import circlet.planning.BoardBacklog
import circlet.platform.api.Ref
import runtime.reactive.ForbidLive

/**
 * Fetches any backlog refs missing from the arena, then returns the same list unchanged.
 */
internal class OptimisticIssueDraftEditorBacklogsClosure1x1(
    private val backlogRefs: List<Ref<BoardBacklog>>,
    private val editor: OptimisticIssueDraftEditor
) : suspend (ForbidLive) -> List<Ref<BoardBacklog>> {
    override suspend fun invoke(forbidLive: ForbidLive): List<Ref<BoardBacklog>> {
        // Makes sure the refs are available in the arena, then hands back the original refs
        editor.workspace.client.arena.resolveRefsOrFetch(backlogRefs)
        // The caller gets the input refs, not resolved values, so order and duplicates are kept.
        return backlogRefs
    }
}
