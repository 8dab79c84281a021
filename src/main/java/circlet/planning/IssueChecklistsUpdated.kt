/*
 * Declares the issue event type for updated checklists, linking its code to the issue webhook
 * payload, the ViewIssues permission and the issue subject.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code = "Issue.ChecklistsUpdated",
    name = "Checklists updated",
    description = "",
    webhook = IssueWebhookEvent::class,
    rights = ViewIssues::class,
    subject = IssueSubject::class
)
object IssueChecklistsUpdated : EventType
