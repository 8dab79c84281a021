/*
 * Returns any enum constant's declared name, so MobileScreenEvent.Chats gives "Chats".
 */
package circlet.platform.metrics.product.events

object MobileAppEventsAddToDoSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
