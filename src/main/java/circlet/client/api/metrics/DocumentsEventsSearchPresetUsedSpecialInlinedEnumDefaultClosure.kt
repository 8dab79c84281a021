/*
 * Maps an enum constant to its name, the same as Enum.name.
 */
package circlet.client.api.metrics

object DocumentsEventsSearchPresetUsedSpecialInlinedEnumDefaultClosure : (kotlin.Enum<*>) -> String {
    override fun invoke(value: kotlin.Enum<*>): String = value.name
}
