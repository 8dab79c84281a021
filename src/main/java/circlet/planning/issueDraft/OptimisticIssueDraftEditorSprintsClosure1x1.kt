/*
 * Returns a fixed list of sprint refs after asking the client's arena to resolve or fetch them.
 */
package circlet.planning.issueDraft

import circlet.planning.SprintRecord
import circlet.platform.api.Ref
import runtime.reactive.ForbidLive

// Makes sure the sprint records are resolved before returning the refs.
internal class OptimisticIssueDraftEditorSprintsClosure1x1(
    private val sprintRefs: List<Ref<SprintRecord>>,
    private val editor: OptimisticIssueDraftEditor
) : suspend (ForbidLive) -> List<Ref<SprintRecord>> {
    override suspend fun invoke(forbidLive: ForbidLive): List<Ref<SprintRecord>> {
        // Because also returns its receiver, the caller gets the original list, and
        // resolveRefsOrFetch runs before that return.
        return sprintRefs.also {
            editor.workspace.client.arena.resolveRefsOrFetch(it)
        }
    }
}
