/*
 * Classifies a review participant into a ReviewParticipantStatus and turns that status into badge
 * parameters. getReviewParticipantStatus reads the review state, the participant's reviewer state
 * and turn flag, and the other reviewers, then picks a status or null.
 * getParticipantStatusBadgeParams maps that result to a tooltip and the status's badge kind. The
 * two extension properties group the accepted and in-progress reviewer variants, so callers can
 * test a whole family at once.
 */
@file:JvmName("ReviewParticipantStatusKt")

package circlet.code.review

import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.CodeReviewParticipantRole.Author
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewState.Opened
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.MergeRequestRecord
import circlet.code.api.ReviewerState.Accepted
import circlet.code.api.ReviewerState.Rejected
import circlet.code.api.getReviewerState
import circlet.code.api.getReviewers
import circlet.code.review.ReviewParticipantStatus.*

val ReviewParticipantStatus.isReviewerAccepted: Boolean
    get() = when(this) {
        REVIEWER_ACCEPTED,
        REVIEWER_ACCEPTED_FOREVER,
        REVIEWER_ACCEPTED_OWNED_FILES -> true
        else -> false
    }

val ReviewParticipantStatus.isReviewerInProgress: Boolean
    get() = when(this) {
        REVIEWER_IN_PROGRESS,
        REVIEWER_IN_PROGRESS_ALL_FILES,
        REVIEWER_IN_PROGRESS_OWNED_FILES -> true
        else -> false
    }

fun getReviewParticipantStatus(review: CodeReviewRecord, participants: CodeReviewParticipants, participant: CodeReviewParticipant): ReviewParticipantStatus? {
    val isOpen = review.state == Opened
    val reviewers = participants.getReviewers()
    // An author who also appears among the reviewers gets no turn-based status, and neither does
    // anyone on a review that is not Opened, so only accepted, rejected or null can result.
    val isReviewerAlsoAuthor = participant.role == Author && reviewers.any { it.user == participant.user }
    val showTurnInfo = isOpen && !isReviewerAlsoAuthor
    val isAccepted = participant.getReviewerState() == Accepted
    val isRejected = participant.getReviewerState() == Rejected
    // A null turn flag counts as the participant's turn, so missing turn data gives an in-progress
    // status rather than a waiting one.
    val isInProgress = showTurnInfo && participant.getReviewerState() == null && participant.theirTurn in setOf(true, null)
    val isWaitingReply = showTurnInfo && participant.getReviewerState() == null && participant.theirTurn == false
    return when {
        // Accepted and rejected are checked before any turn info, so they apply even to closed
        // reviews. A sticky approval wins over owned-files acceptance.
        isAccepted && participant.isApproveSticky == true -> REVIEWER_ACCEPTED_FOREVER
        isAccepted -> if (participant.reviewOnlyOwnedFiles == true) REVIEWER_ACCEPTED_OWNED_FILES else REVIEWER_ACCEPTED
        isRejected -> REVIEWER_REJECTED
        isInProgress && participant.role == CodeReviewParticipantRole.Reviewer -> when(review) {
            is CommitSetReviewRecord -> REVIEWER_IN_PROGRESS
            is MergeRequestRecord -> {
                when {
                    // The owned-files variants apply when either the merge request or any reviewer
                    // has owned files; otherwise the plain in-progress status is used.
                    review.hasOwnedFiles == true -> {
                        if (participant.reviewOnlyOwnedFiles == true) REVIEWER_IN_PROGRESS_OWNED_FILES else REVIEWER_IN_PROGRESS_ALL_FILES
                    }
                    participants.getReviewers().any { it.hasOwnedFiles == true } -> {
                        if (participant.reviewOnlyOwnedFiles == true) REVIEWER_IN_PROGRESS_OWNED_FILES else REVIEWER_IN_PROGRESS_ALL_FILES
                    }
                    else -> REVIEWER_IN_PROGRESS
                }
            }
        }
        isInProgress && participant.role == Author -> {
            // Example: reviewer A has accepted, and reviewer B has no state with theirTurn false,
            // which gives AUTHOR_REVISING_FILES. If B's theirTurn is true instead, the result is
            // AUTHOR_GOT_ALL_APPROVALS. Rejected reviewers do not block either outcome.
            if (reviewers.any { it.getReviewerState() == Accepted} && reviewers.none { it.getReviewerState() == null && it.theirTurn == false}) AUTHOR_GOT_ALL_APPROVALS
            else AUTHOR_REVISING_FILES
        }
        // The waiting checks come after the in-progress ones, but the two flags cannot both be
        // true because they need different turn values.
        isWaitingReply && participant.role == Author ->
            AUTHOR_WAITS_RESPONSE
        isWaitingReply && participant.role == CodeReviewParticipantRole.Reviewer ->
            REVIEWER_WAITS_RESPONSE
        else -> null
    }
}

fun getParticipantStatusBadgeParams(status: ReviewParticipantStatus?): ParticipantStatusBadgeParams {
    val tooltipText = when(status) {
        REVIEWER_ACCEPTED -> "Accepted the changes"
        REVIEWER_ACCEPTED_OWNED_FILES -> "Accepted the changes in owned files"
        REVIEWER_ACCEPTED_FOREVER -> "Finalized approval"
        REVIEWER_REJECTED -> "Raised a concern"
        REVIEWER_IN_PROGRESS -> "Reviewing the changes"
        REVIEWER_IN_PROGRESS_ALL_FILES -> "Reviewing all files"
        REVIEWER_IN_PROGRESS_OWNED_FILES -> "Reviewing owned files"
        REVIEWER_WAITS_RESPONSE -> "Waits for updates"
        AUTHOR_WAITS_RESPONSE -> "Waits for reviewers"
        AUTHOR_REVISING_FILES -> "Revising the files"
        // This status gets no tooltip, yet its WORKING badge kind is still returned.
        AUTHOR_GOT_ALL_APPROVALS -> null
        null -> null
    }
    // A null status yields params whose tooltip and kind are both null.
    return ParticipantStatusBadgeParams(tooltipText, status?.kind)
}
