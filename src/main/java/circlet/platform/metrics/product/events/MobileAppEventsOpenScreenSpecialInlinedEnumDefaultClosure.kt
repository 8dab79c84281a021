/*
 * Singleton function giving the declared name of any enum constant passed in.
 */
package circlet.platform.metrics.product.events

object MobileAppEventsOpenScreenSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
