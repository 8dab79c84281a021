/*
 * Pairs a code review participant with the slot it matched, if any.
 */
package circlet.code.review.edit

import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantSlotBase

data class MatchedReviewer(val participant: CodeReviewParticipant, val matchingSlot: CodeReviewParticipantSlotBase?)
