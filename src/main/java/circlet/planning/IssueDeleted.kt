/*
 * Declares the singleton event type for issue deletion, registered under the code Issue.Deleted.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

/**
 * The rights class is ViewIssues, the same as on the update event types.
 */
@EventTypeAnnotation(
    code = "Issue.Deleted",
    name = "Deleted",
    description = "",
    rights = ViewIssues::class,
    webhook = IssueWebhookEvent::class,
    subject = IssueSubject::class
)
object IssueDeleted : EventType
