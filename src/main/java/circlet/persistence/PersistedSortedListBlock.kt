/*
 * Describes one block of a sorted list: its largest row, the id readBlock fetches it by, a size
 * and optionally its rows.
 */
package circlet.persistence

data class PersistedSortedListBlock<T>(
        val max: T,
        val id: String,
        val size: Int,
        val rows: List<T>?
)
