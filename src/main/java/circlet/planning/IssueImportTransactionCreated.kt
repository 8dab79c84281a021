/*
 * Registers the event type for a newly created issue import transaction.
 */
package circlet.planning

import circlet.common.permissions.ViewIssues
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

/**
 * Receiving this event requires ViewIssues, its payload is the webhook class below, and its
 * subject is the import transaction.
 */
@EventTypeAnnotation(
    code = "IssueImportTransaction.Created",
    name = "Created",
    description = "",
    rights = ViewIssues::class,
    webhook = IssueImportTransactionWebhookEvent::class,
    subject = IssueImportTransactionSubject::class

)
object IssueImportTransactionCreated : EventType
