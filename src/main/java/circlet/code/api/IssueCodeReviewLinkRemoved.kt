/*
 * Reports, as an external issue event, that the link between a code review and the issue given by
 * prefix and id was removed.
 */
package circlet.code.api

import circlet.client.api.ExternalIssueEvent
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc("This event is reported only for ExternalIssueCodeLinkingEventsShape.Transactions mode")
data class IssueCodeReviewLinkRemoved(val review : Ref<CodeReviewRecord>, val issuePrefix : String, val issueId : String) : ExternalIssueEvent
