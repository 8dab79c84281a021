/*
 * Declares the singleton event type for issue description updates, configured by its annotation.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

/**
 * Its code sets it apart from the other issue events.
 */
@EventTypeAnnotation(
    code = "Issue.DescriptionUpdated",
    name = "Description updated",
    description = "",
    rights = ViewIssues::class,
    webhook = IssueWebhookEvent::class,
    subject = IssueSubject::class
)
object IssueDescriptionUpdated : EventType
