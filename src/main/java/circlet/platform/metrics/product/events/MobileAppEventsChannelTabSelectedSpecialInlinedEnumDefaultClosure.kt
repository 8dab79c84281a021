/*
 * Converts any enum constant to its declared name string through Enum.name.
 */
package circlet.platform.metrics.product.events

object MobileAppEventsChannelTabSelectedSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
