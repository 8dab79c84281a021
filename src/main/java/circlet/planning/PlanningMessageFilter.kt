/*
 * Filters planning messages; fromOrdinal returns null for an ordinal outside 0..2.
 */
package circlet.planning

enum class PlanningMessageFilter {
    ALL, COMMENTS, PINNED;

    companion object {
        fun fromOrdinal(ordinal: Int): PlanningMessageFilter? = PlanningMessageFilter.entries.find { it.ordinal == ordinal }
    }
}
