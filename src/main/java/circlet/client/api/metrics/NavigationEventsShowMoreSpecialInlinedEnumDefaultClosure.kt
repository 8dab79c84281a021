/*
 * Maps any enum constant to its declared name through a single shared function object.
 */
package circlet.client.api.metrics

object NavigationEventsShowMoreSpecialInlinedEnumDefaultClosure : (Enum<*>) -> String {
    override fun invoke(it: Enum<*>) = it.name
}
