/*
 * Chooses which items to show by their archived state.
 */
package circlet.common

enum class ShowArchived(val visibleName: String) {
    ACTIVE("Active"), ARCHIVED("Archived"), ALL("All");

    fun fetchArchived(): Boolean = this != ACTIVE

    /**
     * ALL keeps every item, while ACTIVE and ARCHIVED select exact complements.
     */
    fun filter(archived: Boolean): Boolean = when (this) {
        ACTIVE -> !archived
        ARCHIVED -> archived
        ALL -> true
    }
}
