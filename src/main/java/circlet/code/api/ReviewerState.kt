/*
 * Reviewer verdicts. Turn-based reviews use only Accepted, and a null state means the reviewer has
 * not responded yet.
 */
package circlet.code.api

public enum class ReviewerState {
    Accepted,

    @Deprecated("Not used in the new turn-based reviews, corresponding state is theirTurn = false && reviewerState == null (not accepted, waits for response)")
    Rejected,
}
