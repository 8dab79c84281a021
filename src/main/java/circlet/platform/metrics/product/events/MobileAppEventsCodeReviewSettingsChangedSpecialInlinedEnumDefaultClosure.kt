/*
 * Singleton function mapping an enum constant to its declared identifier string.
 */
package circlet.platform.metrics.product.events

object MobileAppEventsCodeReviewSettingsChangedSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
