/*
 * Exposes live code-review counts and per-filter stats for an optional project and a list of quick
 * filters as reactive properties. Each function subscribes through a durable, initialized flux
 * source that calls the code review service's live endpoint and maps each emission through a
 * closure object. It then turns the result into a property bound to the receiver's lifetime.
 */
@file:JvmName("ReviewListVMImplKt")

package circlet.code.review

import circlet.client.api.ProjectIdentifier
import circlet.code.api.ReviewListQuickFilter
import circlet.code.api.ReviewListQuickFilterStats
import circlet.code.api.impl.codeReviewService
import circlet.platform.client.KCircletClient
import circlet.platform.client.durableInitializedFluxSource
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.map
import runtime.reactive.toProperty

fun Lifetimed.reviewCounts(
    client: KCircletClient,
    project: ProjectIdentifier?,
    filters: List<ReviewListQuickFilter>
): Property<Map<ReviewListQuickFilter, Int>> {
    // The lambda's argument goes to the service call as its first argument, and a null project is
    // passed through unchanged.
    val flux = client.durableInitializedFluxSource { client.api.codeReviewService().getReviewCountsLive(it, project, filters) }
            .map(ReviewListVMImplReviewCountsClosure2)
    // Starts empty until the first value arrives, and stops following updates when this lifetime
    // ends.
    return flux.toProperty(lifetime, emptyMap())
}

fun Lifetimed.reviewStats(
    client: KCircletClient,
    project: ProjectIdentifier?,
    filters: List<ReviewListQuickFilter>
): Property<List<ReviewListQuickFilterStats>> {
    val flux = client.durableInitializedFluxSource { client.api.codeReviewService().getReviewStatsLive(it, project, filters) }
            .map(ReviewListVMImplReviewStatsClosure2)
    // As in reviewCounts, the property holds an empty list until the first emission.
    return flux.toProperty(lifetime, emptyList())
}
