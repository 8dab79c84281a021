/*
 * Returns each enum constant's name, such as CopyLink giving "CopyLink".
 */
package circlet.platform.metrics.product.events

object MobileAppEventsPressMessageMenuItemSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
