/*
 * Fetches the code reviews property for the given extension reference with propertyFetch. The
 * ForbidLive parameter exists only to match the expected function type and goes unused.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueCodeReviews
import circlet.platform.api.Ref
import circlet.platform.client.propertyFetch
import runtime.reactive.ForbidLive
import runtime.reactive.Property

class CodeReviewsPropertyFetch(
    private val extRef: Ref<IssueCodeReviews>
) : suspend (ForbidLive) -> Property<IssueCodeReviews> {

    override suspend fun invoke(forbidLive: ForbidLive): Property<IssueCodeReviews> =
        propertyFetch<IssueCodeReviews>(extRef)

}
