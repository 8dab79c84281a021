/*
 * Event payload listing the code review references linked to one external issue, which is named by
 * its issue prefix and id; per its doc text it is sent only in the stateful-issues linking mode.
 */
package circlet.code.api

import circlet.client.api.ExternalIssueEvent
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@HttpApiDoc("This event is reported only for ExternalIssueCodeLinkingEventsShape.StatefulIssues mode")
@ApiSerializable
class ExternalIssueLinkedCodeReviewsChanged(
        val issuePrefix: String,
        val issueId: String,
        val reviews: List<Ref<CodeReviewRecord>>
) : ExternalIssueEvent
