package circlet.planning.issueDraft

import circlet.planning.Checklist
import circlet.platform.api.Ref
import runtime.reactive.ForbidLive

/**
 * Fetches any checklist refs missing from the arena, then returns the same list unchanged.
 */
internal class OptimisticIssueDraftEditorChecklistsClosure1x1(
    private val checklistsRefs: List<Ref<Checklist>>,
    private val editor: OptimisticIssueDraftEditor
) : suspend (ForbidLive) -> List<Ref<Checklist>> {
    override suspend fun invoke(forbidLive: ForbidLive): List<Ref<Checklist>> {
        // Makes sure the refs are available in the arena, then hands back the original refs
        editor.workspace.client.arena.resolveRefsOrFetch(checklistsRefs)
        // The caller gets the input refs, not resolved values, so order and duplicates are kept.
        return checklistsRefs
    }
}
