/*
 * Derives the branches shown for an issue draft by replaying the editor's active modifications
 * over the server's branch list inside a tracked loading computation. It returns null until server
 * branches are loaded, and returns server branches unchanged when the project context disagrees.
 */
package circlet.planning.issueDraft

import circlet.client.api.ProjectReposRecord
import circlet.planning.IssueBranches
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import kotlinx.coroutines.CoroutineStart
import runtime.reactive.XTrackableLifetimedLoading

internal class OptimisticIssueDraftEditorBranchesClosure2x1(
    private val editor: OptimisticIssueDraftEditor
) : (XTrackableLifetimedLoading) -> IssueBranches? {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueBranches? {
        // Until the server branch list is loaded, the whole result is null.
        val serverBranches: IssueBranches = derivedLoading.getLiveLoaded(editor.serverBranches) ?: return null
        val repos: Ref<ProjectReposRecord> = derivedLoading.getLiveLoaded(editor.projectRepos)
        // Replaying runs only when server branches, the editor's project id and the repos record
        // name one project; for example, server branches for project A with editor project B are
        // returned unmodified.
        val isValidContext =
            serverBranches.projectId == derivedLoading.getLive(editor.projectId) && repos.id == serverBranches.projectId
        if (!isValidContext) {
            return serverBranches
        }
        val modifications = derivedLoading.getLive(editor.activeModifications)
        // UNDISPATCHED starts the block at once in the current thread; the fold applies
        // modifications in list order, and an empty list yields serverBranches.
        return derivedLoading.load(start = CoroutineStart.UNDISPATCHED) {
            modifications.fold(serverBranches) { branches, m ->
                editor.modifyProcessingBranches(branches, m, repos.resolve())
            }
        }
    }
}
