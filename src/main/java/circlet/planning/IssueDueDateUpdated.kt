/*
 * Registers the Issue.DueDateUpdated event type. Its subject is IssueSubject, it requires the
 * ViewIssues right, and webhooks receive it as IssueWebhookEvent.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

/**
 * Issue due date was updated
 */
@EventTypeAnnotation(
    code = "Issue.DueDateUpdated",
    name = "Due date updated",
    description = "",
    subject = IssueSubject::class,
    rights = ViewIssues::class,
    webhook = IssueWebhookEvent::class
)
object IssueDueDateUpdated : EventType
