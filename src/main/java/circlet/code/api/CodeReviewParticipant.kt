package circlet.code.api

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A participant of a review. reviewerState is set once a reviewer accepted (or, in old reviews,
 * rejected); theirTurn tells whose turn it is in a turn-based review.
 */
@ApiSerializable
data class CodeReviewParticipant(
    val user: Ref<TD_MemberProfile>,
    val role: CodeReviewParticipantRole,
    val reviewerState: ReviewerState?,
    val theirTurn: Boolean?,
    val isApproveSticky: Boolean? = null,
    val reviewOnlyOwnedFiles: Boolean? = null,
    val hasOwnedFiles: Boolean? = null,
    val ownsAllFiles: Boolean? = null,
)

/**
 * Returns the stored state as is: null until the reviewer has accepted (or, in old reviews,
 * rejected).
 */
fun CodeReviewParticipant.getReviewerState(): ReviewerState? = reviewerState

/**
 * A null participant list gives no authors rather than failing; a review may have more than one
 * author.
 */
fun CodeReviewParticipants.getAuthors(): List<CodeReviewParticipant> =
    participants.orEmpty().filter { it.role == CodeReviewParticipantRole.Author }

/**
 * Property form of getReviewers().
 */
val CodeReviewParticipants.reviewers: List<CodeReviewParticipant> get() = getReviewers()

/** The place of a reviewer in the quality gate: a required approval slot or a code owner slot. */
@ApiSerializable
sealed class CodeReviewParticipantSlotBase

/** The [index]-th approval required by the quality gate rule of the approvers [approvedBy]. */
@ApiSerializable
data class CodeReviewParticipantQualityGateSlot(val approvedBy: List<String>, val index: Int) : CodeReviewParticipantSlotBase()

/** The approval of a code owner of the rule [rule] (its owners). */
@ApiSerializable
data class CodeReviewParticipantCodeOwnerSlot(val rule: List<String>) : CodeReviewParticipantSlotBase()
