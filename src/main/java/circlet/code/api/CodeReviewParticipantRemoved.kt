/*
 * Declares the event type raised when a reviewer is removed from a code review.
 */
package circlet.code.api

import circlet.common.permissions.ViewCodeReview
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

/**
 * Ties the key and label to the participant webhook payload, ViewCodeReview permission and review
 * subject.
 */
@EventTypeAnnotation(
    "CodeReview.Participant.Removed", "Reviewer removed",
    CodeReviewParticipantWebhookEvent::class,
    ViewCodeReview::class,
    "", CodeReviewSubject::class
)
object CodeReviewParticipantRemoved : EventType
