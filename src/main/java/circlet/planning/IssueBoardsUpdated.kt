/*
 * Declares the issue event raised when an issue's boards change, delivered through issue webhooks
 * and gated by the right to view issues.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(code = "Issue.BoardsUpdated", name = "Boards updated", webhook = IssueWebhookEvent::class, rights = ViewIssues::class, description = "", subject = IssueSubject::class)
object IssueBoardsUpdated : EventType
