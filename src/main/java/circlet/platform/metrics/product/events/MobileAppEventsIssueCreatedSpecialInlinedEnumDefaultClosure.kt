/*
 * Turns any enum constant into its name through the standard Enum.name property.
 */
package circlet.platform.metrics.product.events

object MobileAppEventsIssueCreatedSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
