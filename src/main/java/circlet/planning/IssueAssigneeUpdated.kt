/*
 * Defines the Issue.AssigneeUpdated event type, whose annotation ties it to IssueWebhookEvent
 * payloads, the ViewIssues right and the IssueSubject subject.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code = "Issue.AssigneeUpdated",
    name = "Assignee updated",
    webhook = IssueWebhookEvent::class,
    rights = ViewIssues::class,
    description = "",
    subject = IssueSubject::class
)
object IssueAssigneeUpdated : EventType
