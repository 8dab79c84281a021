package circlet.persistence

import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.get

private val log = KLoggers.logger("PersistedSortedList")

private fun JsonObject.getNotNull(key: String): JsonElement {
    return get(key) ?: throw IllegalStateException("Property '$key' is expected to be non-nullable")
}

/**
 * Null when no element compares equal; an insertion point is never returned as a match.
 */
fun <T, K> List<T>.binarySearchAndGetBy(key: K, comparator: Comparator<K>, keyFunction: (T) -> K): T? {
    val idx = binarySearchBy(key, comparator, keyFunction)
    return if (idx >= 0) getOrNull(idx) else null
}

// Returns the exact match or the insertion point; only when the insertion point is past the end
// is the negative search result returned.
private fun <T, K> List<T>.binarySearchBy(key: K, comparator: Comparator<K>, keyFunction: (T) -> K): Int {
    val binarySearch = binarySearch { comparator.compare(keyFunction(it), key) }
    return if (binarySearch >= 0) {
        binarySearch
    } else {
        // Converts the negative result to the insertion point, e.g. -3 becomes index 2.
        val idx = (-binarySearch) - 1
        // An insertion point past the end means the key exceeds every element, so the negative
        // result is kept.
        if (idx == count())
            binarySearch
        else
            idx
    }
}
