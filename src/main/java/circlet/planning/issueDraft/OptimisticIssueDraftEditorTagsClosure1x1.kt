/*
 * A suspending closure that makes sure the given tag references are available in the client arena
 * before handing the same list back.
 */
package circlet.planning.issueDraft

import circlet.planning.PlanningTag
import circlet.platform.api.Ref
import runtime.reactive.ForbidLive

internal class OptimisticIssueDraftEditorTagsClosure1x1(
    private val tagRefs: List<Ref<PlanningTag>>,
    private val editor: OptimisticIssueDraftEditor
) : suspend (ForbidLive) -> List<Ref<PlanningTag>> {
    override suspend fun invoke(forbidLive: ForbidLive): List<Ref<PlanningTag>> {
        // The refs are resolved or fetched only for that side effect; the result is dropped and
        // the original list is returned.
        editor.workspace.client.arena.resolveRefsOrFetch(tagRefs)
        return tagRefs
    }
}
