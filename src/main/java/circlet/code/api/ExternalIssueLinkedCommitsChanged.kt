/*
 * Event payload reporting the commits linked to one external issue, named by issue prefix and id,
 * with the commits grouped by repository; per its doc text it is sent only in stateful-issues
 * mode.
 */
package circlet.code.api

import circlet.client.api.ExternalIssueEvent
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@HttpApiDoc("This event is reported only for ExternalIssueCodeLinkingEventsShape.StatefulIssues mode")
@ApiSerializable
class ExternalIssueLinkedCommitsChanged(
        val issuePrefix: String,
        val issueId: String,
        val repositories: List<ExternalIssueLinkedCommitsForRepo>
) : ExternalIssueEvent
