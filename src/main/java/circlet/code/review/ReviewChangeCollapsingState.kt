/*
 * Records whether one review change is collapsed and whether a user set that.
 */
package circlet.code.review

import circlet.code.api.ReviewChangeIdentifier

data class ReviewChangeCollapsingState(val id: ReviewChangeIdentifier, val collapsed: Boolean = true, val markedManually: Boolean = false)
