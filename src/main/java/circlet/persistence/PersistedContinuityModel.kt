package circlet.persistence

import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonElement
import runtime.json.jsonArray
import runtime.json.jsonArrayNode
import runtime.json.text
import runtime.persistence.Persistence

private const val RANGES_KEY = "continuity"

/**
 * The ranges of a table known to be stored without gaps, kept as a flat array of range bounds
 * (first, last, first, last...) beside the table.
 */
class PersistedContinuityModel<T>(
    private val persistence: Persistence,
    private val serialize: (JsonArrayBuilderContext, T) -> Unit,
    private val deserialize: (Iterator<JsonElement>) -> T,
    private val comparator: Comparator<T>,
    private val nextUp: (T) -> T,
    private val nextDown: (T) -> T
) {
    /**
     * Null until the first read; after that it holds the cached ranges.
     */
    private var rangeUnion: RangeUnionAdapter<T>? = null

    private suspend fun load(): RangeUnionAdapter<T> {
        val loaded = RangeUnionAdapter(comparator, nextUp, nextDown)
        persistence.get(RANGES_KEY)?.let { text ->
            val iterator = jsonArray(text).iterator()
            while (iterator.hasNext()) {
                // Each range takes two values in a row, first then last, matching the order commit
                // writes.
                loaded.union(deserialize(iterator), deserialize(iterator))
            }
        }
        return loaded
    }

    private suspend fun current(): RangeUnionAdapter<T> = rangeUnion ?: load().also { rangeUnion = it }

    suspend fun containingRange(element: T): Pair<T, T>? = current().containingRange(element)

    suspend fun ranges(): List<Pair<T, T>> = current().getRanges()

    /**
     * A table extension that applies [update] to the stored ranges along with the table update.
     */
    fun updater(update: (RangeUnionAdapter<T>) -> Unit): PersistedTableExtension = object : PersistedTableExtension {
        private lateinit var updated: RangeUnionAdapter<T>

        override suspend fun prepare() {
            // Reloads from storage rather than using the cache, so the update applies to the
            // stored ranges.
            updated = load()
            update(updated)
        }

        override suspend fun commit() {
            persistence.put(RANGES_KEY, jsonArrayNode {
                updated.getRanges().forEach { (first, last) ->
                    serialize(this, first)
                    serialize(this, last)
                }
            }.text())
        }

        override suspend fun cleanup() {
            // The cache takes the updated ranges only here, not in prepare or commit.
            rangeUnion = updated
        }
    }
}
