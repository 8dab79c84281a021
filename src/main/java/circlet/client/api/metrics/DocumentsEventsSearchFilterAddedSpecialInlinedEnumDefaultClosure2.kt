/*
 * Returns the declared name of any enum constant, ignoring its type.
 */
package circlet.client.api.metrics

object DocumentsEventsSearchFilterAddedSpecialInlinedEnumDefaultClosure2 : (kotlin.Enum<*>) -> String {
    override fun invoke(value: kotlin.Enum<*>): String = value.name
}
