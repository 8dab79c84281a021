/*
 * Maps a possible reviewer to its profile id, which gives each reviewer a string key.
 */
package circlet.code.review.reviewerSelector

import circlet.code.api.PossibleReviewer

internal object CreateMergeRequestReviewersFormSelectorVMImplGetOptionalReviewersDropdownListStateClosure : (PossibleReviewer) -> String {
    override fun invoke(it: PossibleReviewer): String = it.profile.id
}
