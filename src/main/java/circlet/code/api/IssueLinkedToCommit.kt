/*
 * Data event for the API: a commit, with its info, repository, URL and optional changes, was
 * linked to an external issue.
 */
package circlet.code.api

import circlet.client.api.ExternalIssueEvent
import circlet.client.api.GitCommitChanges
import circlet.client.api.GitCommitInfo
import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc(doc = "This event is reported only for ExternalIssueCodeLinkingEventsShape.Transactions mode")
data class IssueLinkedToCommit(
    val project: Ref<PR_Project>,
    val repositoryId: String,
    val repositoryName: String,
    val commit: GitCommitInfo,
    val commitChanges: GitCommitChanges?,
    val commitUrl: String,
    val issuePrefix: String,
    val issueId: String
) : ExternalIssueEvent
