/*
 * Produces a reactive IssueBranches property for a draft editor, gated on a server API flag.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueBranches
import circlet.planning.Issues
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

// Branches are loaded only when the server grants the ConnectBranchToIssue flag.
internal class OptimisticIssueDraftEditorServerBranchesClosure2x1(
    private val editor: OptimisticIssueDraftEditor
) : suspend (Lifetimed, String) -> Property<IssueBranches?> {
    override suspend fun invoke(lifetimed: Lifetimed, key: String): Property<IssueBranches?> {
        // The editor, lifetime and key go only into the first closure, and the second closure
        // takes nothing. Whatever property ifApiFlagGranted returns is passed back unchanged.
        return editor.workspace.apiVersionsVm.ifApiFlagGranted(
            Issues.Flags.ConnectBranchToIssue,
            OptimisticIssueDraftEditorServerBranchesClosure2x1x1(editor, lifetimed, key),
            OptimisticIssueDraftEditorServerBranchesClosure2x1x2()
        )
    }
}
