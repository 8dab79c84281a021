/*
 * Wraps restriction items as selector entries that can be disabled with a reason; withDisabled
 * returns a changed copy rather than mutating, so entries stay immutable data objects.
 */
package circlet.code.repositories.settings

sealed class RestrictionSelectorItem {
    abstract val disabled: Boolean
    abstract val disabledReason: String?

    abstract fun withDisabled(disabled: Boolean, disabledReason: String?): RestrictionSelectorItem

    data class Item(
        val value: RestrictionItem,
        override val disabled: Boolean = false,
        override val disabledReason: String? = null
    ) : RestrictionSelectorItem() {
        /**
         * Shows the item as its id, not its display text.
         */
        override fun toString(): String = value.id

        override fun withDisabled(disabled: Boolean, disabledReason: String?): Item = copy(
            disabled = disabled,
            disabledReason = disabledReason
        )
    }

    /**
     * Holds an allowed set and a denied set of items as a single entry.
     */
    data class ObsoleteRule(
        val allowed: Set<RestrictionItem>,
        val denied: Set<RestrictionItem>,
        override val disabled: Boolean = false,
        override val disabledReason: String? = null
    ) : RestrictionSelectorItem() {
        override fun withDisabled(disabled: Boolean, disabledReason: String?): ObsoleteRule = copy(
            disabled = disabled,
            disabledReason = disabledReason
        )
    }
}
