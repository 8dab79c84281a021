package circlet.code.review

import circlet.code.api.CodeReviewParticipant
import runtime.reactive.Property

/** The current user as a participant of a review: null while they take no part in it. */
interface ReviewParticipantVM {
    /**
     * Becomes non-null once the user is among the review's participants.
     */
    val meParticipant: Property<CodeReviewParticipant?>
}
