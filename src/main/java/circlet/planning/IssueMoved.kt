/*
 * Event type for an issue moved in from another project, published through issue webhooks and
 * limited to holders of ViewIssues rights.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code = "Issue.Moved",
    name = "Moved from another project",
    webhook = IssueWebhookEvent::class,
    rights = ViewIssues::class,
    description = "",
    subject = IssueSubject::class
)
public object IssueMoved : EventType
