/*
 * Gives the name of any enum constant, such as Unknown to "Unknown".
 */
package circlet.platform.metrics.product.events

object MobileAppEventsExpectedIssueSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
