/*
 * Counters for a table's removes, inserts, retries, read requests and returned elements, plus
 * stats for both of its sorted lists.
 */
package circlet.persistence

data class PersistedTableStats(
    var removes: Int = 0,
    var inserts: Int = 0,
    var retries : Int = 0,
    var readRequests : Int = 0,
    var elementsReturned : Int = 0,
    val listPersistenceStats: SortedListPersistenceStats,
    val inverseListPersistenceStats: SortedListPersistenceStats
)
