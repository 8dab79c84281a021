/*
 * Event for a change in the external issues linked to a commit. Only project, repositoryId,
 * commitId and issues are required. The repository name, commit info, changes and URL may be null.
 */
package circlet.code.api

import circlet.client.api.ExternalIssueEvent
import circlet.client.api.ExternalIssueIdOut
import circlet.client.api.GitCommitChanges
import circlet.client.api.GitCommitInfo
import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc("""This event is reported only for ExternalIssueCodeLinkingEventsShape.StatefulCodeEntities mode""")
class CommitLinkedExternalIssuesChanged(
    val project: Ref<PR_Project>,
    val repositoryId: RepoId,
    val repositoryName: String?,
    val commitId: GitSha,
    val commit: GitCommitInfo?,
    val changes: GitCommitChanges?,
    val url: String?,
    val issues: List<ExternalIssueIdOut>,
) : ExternalIssueEvent
