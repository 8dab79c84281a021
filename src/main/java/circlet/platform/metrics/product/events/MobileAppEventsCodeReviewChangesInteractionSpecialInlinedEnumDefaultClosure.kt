/*
 * Stateless singleton function turning any enum constant into its declared name.
 */
package circlet.platform.metrics.product.events

object MobileAppEventsCodeReviewChangesInteractionSpecialInlinedEnumDefaultClosure : (Enum<*>) -> (String) {
    override fun invoke(it: Enum<*>) = it.name
}
