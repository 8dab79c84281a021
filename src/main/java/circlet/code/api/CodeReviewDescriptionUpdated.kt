/*
 * Registers the description-updated event type, gated by the view-review right with the review as
 * subject, and shares the general review-updated webhook payload.
 */
package circlet.code.api

import circlet.common.permissions.ViewCodeReview
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code = "CodeReview.DescriptionUpdated",
    name = "Description updated",
    rights = ViewCodeReview::class,
    description = "",
    subject = CodeReviewSubject::class,
    webhook = CodeReviewUpdatedWebhookEvent::class
)
object CodeReviewDescriptionUpdated : EventType
