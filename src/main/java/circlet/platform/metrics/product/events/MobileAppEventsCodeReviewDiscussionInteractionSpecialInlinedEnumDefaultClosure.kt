/*
 * Yields an enum constant's name, such as CodeReviewDiff becoming "CodeReviewDiff".
 */
package circlet.platform.metrics.product.events

object MobileAppEventsCodeReviewDiscussionInteractionSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
