/*
 * Declares the event type coded Issue.TitleUpdated, delivered as an issue webhook event with an
 * issue subject to holders of ViewIssues rights.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code = "Issue.TitleUpdated", name = "Summary updated",
    webhook = IssueWebhookEvent::class, description = "", rights = ViewIssues::class, subject = IssueSubject::class
)
object IssueTitleUpdated : EventType
