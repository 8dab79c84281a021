/*
 * Renders an enum constant as a string by returning its name.
 */
package circlet.client.api.metrics

object DocumentsEventsTabSwitchSpecialInlinedEnumDefaultClosure : (kotlin.Enum<*>) -> String {
    override fun invoke(value: kotlin.Enum<*>): String = value.name
}
