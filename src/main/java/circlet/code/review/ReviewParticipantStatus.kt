package circlet.code.review

import circlet.code.review.ParticipantStatusBadgeKind.ACCEPTED
import circlet.code.review.ParticipantStatusBadgeKind.REJECTED
import circlet.code.review.ParticipantStatusBadgeKind.WAITING
import circlet.code.review.ParticipantStatusBadgeKind.WORKING

/**
 * Lists the statuses a review participant's badge can show, each tied to one badge kind. The three
 * accepted variants use ACCEPTED and the deprecated rejected status uses REJECTED. Both
 * waits-response statuses use WAITING, and every in-progress and remaining author status uses
 * WORKING.
 */
enum class ReviewParticipantStatus(val kind: ParticipantStatusBadgeKind) {
    REVIEWER_ACCEPTED(ACCEPTED),
    REVIEWER_ACCEPTED_OWNED_FILES(ACCEPTED),
    REVIEWER_ACCEPTED_FOREVER(ACCEPTED),
    @Deprecated(message = "Not used in new reviews, kept for backward compatibility")
    REVIEWER_REJECTED(REJECTED),
    REVIEWER_IN_PROGRESS(WORKING),
    REVIEWER_IN_PROGRESS_ALL_FILES(WORKING),
    REVIEWER_IN_PROGRESS_OWNED_FILES(WORKING),
    REVIEWER_WAITS_RESPONSE(WAITING),
    AUTHOR_WAITS_RESPONSE(WAITING),
    AUTHOR_REVISING_FILES(WORKING),
    AUTHOR_GOT_ALL_APPROVALS(WORKING),
}
