package circlet.common

/** Tells under which key the list filters of a place are stored. */
interface ListFiltersPersistenceKey {
    /**
     * Places that return equal keys share the same stored filters.
     */
    fun key(): String
}
