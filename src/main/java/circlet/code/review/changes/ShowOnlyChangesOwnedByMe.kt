package circlet.code.review.changes

import runtime.reactive.Property

/**
 * Whether the review files are to be narrowed to the changes owned by the signed-in member.
 */
data class ShowOnlyChangesOwnedByMe(val filterEnabled: Boolean) {
    /**
     * The flag is read once, so an instance made here ignores later switches; make a new one to
     * follow them.
     */
    companion object {
        /**
         * The filter is on only when the review offers it and the member has switched it on; the
         * switch is read once, at the call.
         */
        fun fromProperty(available: Boolean, showOnlyOwned: Property<Boolean>): ShowOnlyChangesOwnedByMe =
            ShowOnlyChangesOwnedByMe(available && showOnlyOwned.value)
    }
}
