package circlet.platform.api.navigation

// never rename or change the ordinal number of existing enum constants
enum class NavigationToolbarPosition {
    BOTTOM, TOP;

    companion object {
        fun fromOrdinalOrDefault(ordinal: Int): NavigationToolbarPosition {
            // Unknown or out-of-range ordinals, such as a stored value from a removed constant,
            // fall back to BOTTOM.
            return entries.firstOrNull { it.ordinal == ordinal } ?: BOTTOM
        }
    }
}
