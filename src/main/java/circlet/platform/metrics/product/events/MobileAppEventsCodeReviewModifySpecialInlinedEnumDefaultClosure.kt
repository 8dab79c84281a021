/*
 * Returns the declared name of whichever enum constant is passed in.
 */
package circlet.platform.metrics.product.events

object MobileAppEventsCodeReviewModifySpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
