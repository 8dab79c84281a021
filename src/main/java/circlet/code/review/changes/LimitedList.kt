/*
 * A list paired with the total size of the set it comes from, where a null total means the size is
 * unknown.
 */
package circlet.code.review.changes

class LimitedList<T>(
    val list: List<T>,
    val totalCount: Int?
) {
    /**
     * Concatenates the items; the total stays known only if both totals are, e.g. 3 + 5 = 8, and
     * is otherwise null.
     */
    operator fun plus(other: LimitedList<T>): LimitedList<T> {
        return LimitedList(
            list + other.list,
            if (totalCount != null && other.totalCount != null)
                other.totalCount + totalCount
            else null
        )
    }

    /**
     * The list is complete when the total is known and equals the number of items held.
     */
    fun isComplete(): Boolean {
        return totalCount != null && list.size == totalCount
    }
}
