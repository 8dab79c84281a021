/*
 * Declares the event type raised when a reviewer waits for updates, keyed WaitForUpdates and
 * reusing the participant webhook payload.
 */
package circlet.code.api

import circlet.common.permissions.ViewCodeReview
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    "CodeReview.Participant.WaitForUpdates", "Reviewer waits for updates",
    CodeReviewParticipantWebhookEvent::class,
    ViewCodeReview::class,
    "", CodeReviewSubject::class
)
object CodeReviewParticipantWaitsForResponse : EventType
