/*
 * Maps any enum constant to its name, like Splashscreen to "Splashscreen".
 */
package circlet.platform.metrics.product.events

object MobileAppEventsLoginSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
