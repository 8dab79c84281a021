/*
 * Data event for the API: the link between one commit, identified by project, repository id and
 * commit id, and an external issue was removed.
 */
package circlet.code.api

import circlet.client.api.ExternalIssueEvent
import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc(doc = "This event is reported only for ExternalIssueCodeLinkingEventsShape.Transactions mode")
data class IssueCommitLinkRemoved(
    val project: Ref<PR_Project>,
    val repositoryId: String,
    val commitId: String,
    val issuePrefix: String,
    val issueId: String
) : ExternalIssueEvent
