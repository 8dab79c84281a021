/*
 * Registers the review-created event type, gated by the view-review right; unlike the commits and
 * description events, it uses the plain review webhook payload.
 */
package circlet.code.api

import circlet.common.permissions.ViewCodeReview
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code = "CodeReview.Created",
    name = "Review created",
    rights = ViewCodeReview::class,
    description = "",
    subject = CodeReviewSubject::class,
    webhook = CodeReviewWebhookEvent::class
)
object CodeReviewCreated : EventType
