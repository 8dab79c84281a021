/*
 * Converts any enum constant to its name, such as Pin to "Pin".
 */
package circlet.platform.metrics.product.events

object MobileAppEventsCodeReviewNavigationSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
