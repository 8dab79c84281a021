package circlet.code.review.changes

/**
 * Changed files in the order they are listed, with the path under which discussions and issues
 * find each of them (null when a change has none).
 */
class SortedChanges<TChange>(val sortedChanges: List<TChange>, private val visiblePath: (TChange) -> String?) {
    /**
     * Calls the given function on every call; results are not cached.
     */
    fun getVisiblePath(change: TChange): String? = visiblePath(change)
}
