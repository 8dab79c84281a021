/*
 * Represents the changes that turn one set of strings into another: values to add, values to
 * remove, and a flag that drops all old values in favour of the added ones. The factory either
 * builds a full replacement from a new set or computes a diff between old and new arrays, and a
 * null input gives an empty diff.
 */
package circlet.common.meetings

/**
 * A description of changes that transform one set of values into another.
 * */
data class Diff(
    /**
     * Elements to add to a set.
     * */
    val added: Array<String> = emptyArray(),
    /**
     * Elements to remove from the set.
     * */
    val removed: Array<String> = emptyArray(),
    /**
     * If true, all old values should be replaced with [added].
     * */
    val removeAll: Boolean = false
) {
    val isEmpty: Boolean
        get() = added.isEmpty() && removed.isEmpty() && !removeAll

    /**
     * Compares the arrays by content rather than by identity, so element order matters, and
     * hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Diff

        if (!added.contentEquals(other.added)) return false
        if (!removed.contentEquals(other.removed)) return false
        if (removeAll != other.removeAll) return false

        return true
    }

    override fun hashCode(): Int {
        var result = added.contentHashCode()
        result = 31 * result + removed.contentHashCode()
        result = 31 * result + removeAll.hashCode()
        return result
    }

    companion object Factory {

        fun fullReplacement(newValues: Array<String>): Diff =
            Diff(added = newValues, removeAll = true)

        fun emptyDiff(): Diff =
            Diff(added = emptyArray(), removed = emptyArray())

        fun from(newValues: Array<String>?): Diff = newValues?.let { fullReplacement(it) } ?: emptyDiff()

        fun from(newValues: Collection<String>?) = from(newValues?.toTypedArray())

        /**
         * For old [a, b] and new [b, c], added is [c], removed is [a] and removeAll is false; with
         * new [c] instead, every old value is removed and removeAll becomes true.
         */
        fun between(oldValues: Array<String>, newValues: Array<String>): Diff {
            if (oldValues.isEmpty() && newValues.isEmpty()) {
                return emptyDiff()
            }

            val added = newValues.filterNot { oldValues.contains(it) }.toTypedArray()
            val removed = oldValues.filterNot { newValues.contains(it) }.toTypedArray()
            val removeAll = oldValues.isNotEmpty() && removed.size == oldValues.size

            return Diff(added, removed, removeAll)
        }
    }
}
