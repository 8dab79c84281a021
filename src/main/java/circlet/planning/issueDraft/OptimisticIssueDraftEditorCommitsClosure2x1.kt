/*
 * Waits until both the server commits and the project repositories are loaded. Then each active
 * modification is folded over the commits through modifyProcessingCommits, with the resolved
 * repositories record passed in. If the commits belong to another project, they are returned
 * unchanged.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueCommits
import circlet.platform.client.resolve
import runtime.reactive.XTrackableLifetimedLoading

class OptimisticIssueDraftEditorCommitsClosure2x1(private val editor: OptimisticIssueDraftEditor) : (XTrackableLifetimedLoading) -> IssueCommits {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueCommits {
        val server = derivedLoading.getLiveLoaded(editor.serverCommits)
        val projectReposRecordRef = derivedLoading.getLiveLoaded(editor.projectRepos)
        val calculatedCommits = if (server.projectId == derivedLoading.getLive(editor.projectId)) {
            derivedLoading.getLive(editor.activeModifications)
                .fold(server) { commits, modification -> editor.modifyProcessingCommits(commits, modification, projectReposRecordRef.resolve()) }
        } else {
            server
        }
        return calculatedCommits
    }
}
