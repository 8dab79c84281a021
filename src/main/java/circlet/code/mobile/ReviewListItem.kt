/*
 * Holds a review with its participants, my participant record and optional discussion counters;
 * the dashboard builds these items and sorts them newest first by the review's timestamp.
 */
package circlet.code.mobile

import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewUnboundDiscussionCounter
import circlet.code.api.MeCodeReviewParticipantRecord

data class ReviewListItem(
    val review: CodeReviewRecord,
    val participants: CodeReviewParticipants,
    val meParticipant: MeCodeReviewParticipantRecord,
    val discussionCounter: CodeReviewDiscussionCounter? = null,
    val unboundDiscussionCounter: CodeReviewUnboundDiscussionCounter? = null
)
