/*
 * Declares the Issue.Created event type, tied to IssueWebhookEvent for webhooks, the ViewIssues
 * right and IssueSubject as its subject.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code = "Issue.Created",
    name = "Created",
    webhook = IssueWebhookEvent::class,
    rights = ViewIssues::class,
    description = "",
    subject = IssueSubject::class
)
object IssueCreated : EventType
