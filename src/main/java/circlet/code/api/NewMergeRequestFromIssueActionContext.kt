/*
 * Carries what a client-side action needs to open a new merge request dialog from an issue's
 * linked commit. This covers the project, repository, commit, issue number and references to the
 * project repositories and the issue's commit links.
 */
package circlet.code.api

import circlet.client.api.ProjectKey
import circlet.client.api.ProjectReposRecord
import circlet.client.api.mc.ClientSideActionContext
import circlet.common.commits.CommitLinksContainer
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class NewMergeRequestFromIssueActionContext(
    val projectKey: ProjectKey,
    val repository: String,
    val commitId: String,
    val issueNumber: Int,
    val projectRepos: Ref<ProjectReposRecord>,
    val issueCommitsRef: Ref<CommitLinksContainer>
) : ClientSideActionContext {
    companion object {
        const val id = "NewMergeRequestDialogFromIssueCommitAction"
    }

    /**
     * Always returns the companion constant, so every instance reports the same action identifier
     * whatever its field values.
     */
    override val actionId: String = id
}
