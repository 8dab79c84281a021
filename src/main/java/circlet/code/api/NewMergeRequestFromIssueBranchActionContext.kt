/*
 * Carries what a client-side action needs to start a merge request from a branch linked to an
 * issue. It mirrors the commit-based context but identifies the branch by its head.
 */
package circlet.code.api

import circlet.client.api.BranchLinksContainer
import circlet.client.api.ProjectKey
import circlet.client.api.ProjectReposRecord
import circlet.client.api.mc.ClientSideActionContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * Availability follows the ConnectBranchToIssue code API flag. Unlike the commit-based context
 * this is a plain class, so two instances with equal fields are not equal.
 */
@ApiSerializable
@ApiFlagAnnotation(cls = CodeApiFlags.ConnectBranchToIssue::class)
class NewMergeRequestFromIssueBranchActionContext(
    val projectKey: ProjectKey,
    val repository: String,
    val branchHead: String,
    val issueNumber: Int,
    val projectRepos: Ref<ProjectReposRecord>,
    val issueBranchesRef: Ref<BranchLinksContainer>
) : ClientSideActionContext {
    companion object {
        const val id = "NewMergeRequestFromIssueBranchActionContext"
    }

    /**
     * Fixed to the companion id, so every instance shares one action identifier.
     */
    override val actionId: String = id
}
