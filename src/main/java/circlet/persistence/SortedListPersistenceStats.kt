/*
 * Counters for storage reads, updates, cache hits, peak cache size and reloads.
 */
package circlet.persistence

data class SortedListPersistenceStats(var persistenceReads: Int = 0, var persistenceUpdates: Int = 0, var cacheHits: Int = 0, var cacheMaxSize: Int = 0, var reloads: Int = 0)
