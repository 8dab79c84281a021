/*
 * Declares the event type raised when a reviewer resumes reviewing a code review, reusing the
 * shared participant webhook payload.
 */
package circlet.code.api

import circlet.common.permissions.ViewCodeReview
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    "CodeReview.Participant.ResumeReview", "Reviewer resumed reviewing",
    CodeReviewParticipantWebhookEvent::class,
    ViewCodeReview::class,
    "", CodeReviewSubject::class
)
object CodeReviewParticipantResumedReview : EventType
