/*
 * Declares a singleton event type for issue custom-field updates, defined wholly by its
 * annotation.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

/**
 * Uses the same rights, webhook and subject classes as the other issue event types here.
 */
@EventTypeAnnotation(
    code = "Issue.CustomFieldUpdated",
    name = "Custom field updated",
    description = "",
    rights = ViewIssues::class,
    webhook = IssueWebhookEvent::class,
    subject = IssueSubject::class
)
object IssueCustomFieldUpdated : EventType
