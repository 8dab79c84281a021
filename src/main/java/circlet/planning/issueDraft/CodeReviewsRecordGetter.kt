/*
 * Reads the current code reviews in two steps: getLiveLoaded takes the loaded inner property out
 * of prop, and getLive then reads its value inside the derivation.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueCodeReviews
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

class CodeReviewsRecordGetter(
    private val prop: LifetimedLoadingProperty<Property<IssueCodeReviews>>
) : (XTrackableLifetimedLoading) -> IssueCodeReviews {
    override fun invoke(derivedLoading: XTrackableLifetimedLoading): IssueCodeReviews = derivedLoading.getLive(derivedLoading.getLiveLoaded(prop))
}
