/*
 * Converts any enum constant to its declared name string via Enum.name.
 */
package circlet.client.api.metrics

object DocumentsEventsSearchFilterAddedSpecialInlinedEnumDefaultClosure : (kotlin.Enum<*>) -> String {
    override fun invoke(value: kotlin.Enum<*>): String = value.name
}
