/*
 * Returns an enum constant's declared name, such as Edit giving "Edit".
 */
package circlet.platform.metrics.product.events

object MobileAppEventsIssueUpdatedSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
