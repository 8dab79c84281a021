/*
 * Saves the only-changes-owned-by-me setting, and reports a FilterOnlyChangesOwnedByMe event
 * carrying the review type only when the filter is turned on.
 */
package circlet.code.review.changes

import circlet.code.metrics.CodeReviewEvents
import circlet.platform.metrics.product.Metrics
import kotlinx.coroutines.CoroutineScope

internal class ReviewChangesVMImplShowOnlyChangesOwnedByMePropertyClosure2x3x1(
    private val persistence: ReviewChangesSubsetPersistence,
    private val enabled: Boolean,
    private val metrics: Metrics?,
    private val reviewType: CodeReviewEvents.ReviewType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        persistence.saveShowOnlyChangesOwnedByMe(enabled)
        if (enabled) {
            // No event is sent when metrics is null; the builder records this instance's
            // reviewType in the event.
            metrics?.event(
                CodeReviewEvents.FilterOnlyChangesOwnedByMe
            ) { builder ->
                builder[this.reviewType] = this@ReviewChangesVMImplShowOnlyChangesOwnedByMePropertyClosure2x3x1.reviewType
            }
        }
    }
}
