package circlet.platform.metrics.product.events

// Default enum-to-column conversion: stores the constant's name.
object MainNavigationMetricsAddProjectFromPlaceholderSpecialInlinedEnumDefaultClosure : (Enum<*>) -> String {
    /**
     * Uses name, not ordinal, so reordering constants keeps stored values stable.
     */
    override fun invoke(it: Enum<*>): String = it.name
}
