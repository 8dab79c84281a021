/*
 * Maps each API review state onto the state a review is shown in.
 */
package circlet.code.review

import circlet.code.api.CodeReviewState

/** The state a review is shown in. */
enum class ReviewDisplayState {
    OPEN, CLOSED, DELETED;

    companion object {
        /**
         * There is no else branch, so any new API state must be mapped here before this compiles.
         */
        fun fromApi(state: CodeReviewState): ReviewDisplayState = when (state) {
            CodeReviewState.Opened -> OPEN
            CodeReviewState.Closed -> CLOSED
            CodeReviewState.Deleted -> DELETED
        }
    }
}
