/*
 * Registers an event type for changed review commits; the annotation binds it to the view-review
 * right, the review subject and its webhook payload class.
 */
package circlet.code.api

import circlet.common.permissions.ViewCodeReview
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code = "CodeReview.CommitsUpdated",
    name = "Commits updated",
    rights = ViewCodeReview::class,
    description = "",
    subject = CodeReviewSubject::class,
    webhook = CodeReviewCommitsUpdatedWebhookEvent::class
)
object CodeReviewCommitsUpdated : EventType
