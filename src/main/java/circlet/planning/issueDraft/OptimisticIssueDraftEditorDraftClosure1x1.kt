/*
 * Suspends until the editor's draft has a loaded value, then returns it.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraft
import runtime.reactive.awaitLoaded

internal class OptimisticIssueDraftEditorDraftClosure1x1(
    private val editor: OptimisticIssueDraftEditor
) : suspend () -> IssueDraft {
    /**
     * Waiting is bound to editor.lifetime.
     */
    override suspend fun invoke(): IssueDraft = editor.draft.awaitLoaded(editor.lifetime)
}
