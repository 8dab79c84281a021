/*
 * Maps draft sort columns to their text labels and back, returning null for unknown text.
 */
package circlet.client.api

enum class DraftSortColumn(val value: String) {
    NAME("Name"),
    FAV_NAME("Favorite,Name"),
    AUTHOR("Author"),
    LAST_MODIFIED("Last updated");

    companion object {
        fun fromValue(value: String?) = entries.singleOrNull { it.value == value }
    }
}
