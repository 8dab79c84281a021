/*
 * Maps each enum value to its name, for example Reply to "Reply".
 */
package circlet.platform.metrics.product.events

object MobileAppEventsChatHeaderTappedSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
