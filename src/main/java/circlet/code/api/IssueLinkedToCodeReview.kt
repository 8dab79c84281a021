/*
 * Data event for the API: a code review, held as a reference, was linked to an external issue.
 */
package circlet.code.api

import circlet.client.api.ExternalIssueEvent
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc(doc = "This event is reported only for ExternalIssueCodeLinkingEventsShape.Transactions mode")
data class IssueLinkedToCodeReview(
    val review: Ref<CodeReviewRecord>,
    val issuePrefix: String,
    val issueId: String
) : ExternalIssueEvent
