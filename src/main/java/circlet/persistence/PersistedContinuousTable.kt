/*
 * Keeps a sorted persisted table together with a record of the key ranges known to be continuous,
 * so that range reads return only elements inside one recorded range. Each write goes to the table
 * along with an updater from the continuity model. Inserts union the new span into the ranges, and
 * removals exclude the gap around each removed element. Reads fetch a batch from the table and
 * then trim it to the range that contains the query point.
 */
package circlet.persistence

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonElement
import runtime.persistence.Persistence

private val log: KLogger = KLoggers.logger("PersistedContinuousTable")

class PersistedContinuousTable<T>(
    persistence: Persistence,
    private val maxBlockSize: Int,
    private val comparator: Comparator<T>,
    serialize: (JsonArrayBuilderContext, T) -> Unit,
    deserialize: (Iterator<JsonElement>) -> T,
    private val nextUp: (T) -> T,
    private val nextDown: (T) -> T,
    idFunction: (T) -> String,
    name: String = ""
) {
    val stats: PersistedTableStats
        get() = persistedTable.stats

    private val persistedTable =
        PersistedTable(
            persistence,
            maxBlockSize,
            comparator,
            serialize,
            deserialize,
            idFunction,
            name
        )

    // Built on the table's tablePersistence, so the range records and the elements go through the
    // same persistence object.
    private val continuityModel =
        PersistedContinuityModel(
            persistedTable.tablePersistence,
            serialize,
            deserialize,
            comparator,
            nextUp,
            nextDown
        )

    suspend fun get(id: String): T? {
        return persistedTable.get(id)
    }

    suspend fun print(): String? = persistedTable.print()

    suspend fun insert(elements: List<T>) {
        // The early return matters because the insert closure calls first() and last(), which
        // throw on an empty list.
        if (elements.isEmpty()) {
            return
        }
        // Sorting makes the first and last elements the ends of the span under comparator, and the
        // closure unions that span as one range.
        val sortedList = elements.sortedWith(comparator)

        persistedTable.insert(sortedList, continuityModel.updater(PersistedContinuousTableInsertClosure2(sortedList)))
    }

    suspend fun remove(ids: List<String>) {
        if (ids.isEmpty()) {
            return
        }
        // Elements are looked up before removal because their neighbours are found relative to
        // them; ids missing from the table are skipped.
        val elements = ids.mapNotNull { persistedTable.get(it) }
        val excludedRanges = RangeUnionAdapter<T>(comparator, nextUp, nextDown)
        // Each element excludes the span from just above its lower neighbour to just below its
        // upper one, falling back to the element itself on a side with no neighbour. For example,
        // with nextUp adding 1 and nextDown subtracting 1, removing 5 between 3 and 8 excludes
        // 4..7.
        elements.map { element ->
            val indexMinusNextUp = persistedTable.lessThan(element, 1).firstOrNull()?.run(nextUp) ?: element
            val indexPlusNextDown = persistedTable.greaterThan(element, 1).firstOrNull()?.run(nextDown) ?: element
            excludedRanges.union(indexMinusNextUp, indexPlusNextDown)
        }
        persistedTable.remove(ids, continuityModel.updater(PersistedContinuousTableRemoveClosure3(excludedRanges)))
    }

    // Keeps the run of items inside the inclusive range, taken from the front or, when reverse is
    // set, from the back, and stops at the first item outside it.
    private fun takeContinuous(list: List<T>, containingRange: Pair<T, T>, reverse: Boolean = false): List<T> {
        if (list.isEmpty())
            return emptyList()
        val predicate: (T) -> Boolean = { item -> comparator.compare(containingRange.first, item) <= 0 && comparator.compare(item, containingRange.second) <= 0 }

        return if (!reverse) list.takeWhile(predicate)
        else list.takeLastWhile(predicate)
    }

    suspend fun max(): T? {
        return persistedTable.max()
    }

    suspend fun min(): T? {
        return persistedTable.min()
    }

    suspend fun lessThan(key: T, batchSize: Int): List<T>? {
        // The range is looked up around the point just below key. Null means that point is in no
        // recorded range, so the method returns null rather than an empty list.
        val containingRange =
            continuityModel.containingRange(nextDown(key)) ?: return null
        val lessThan = persistedTable.lessThan(key, batchSize)
        return takeContinuous(lessThan, containingRange, true)
    }

    suspend fun lessThanOrEqual(key: T, batchSize: Int): List<T>? {
        val containingRange =
            continuityModel.containingRange(key) ?: return null
        val lessThanOrEqual = persistedTable.lessThanOrEqual(key, batchSize)
        return takeContinuous(lessThanOrEqual, containingRange, true)
    }

    suspend fun greaterThan(key: T, batchSize: Int): List<T>? {
        val containingRange =
            continuityModel.containingRange(nextUp(key)) ?: return null
        val greaterThan = persistedTable.greaterThan(key, batchSize)
        return takeContinuous(greaterThan, containingRange)
    }

    suspend fun greaterThanOrEqual(key: T, batchSize: Int): List<T>? {
        val containingRange =
            continuityModel.containingRange(key) ?: return null
        val greaterThan = persistedTable.greaterThanOrEqual(key, batchSize)
        return takeContinuous(greaterThan, containingRange)
    }

    // Returns the table's batch with no range filtering.
    suspend fun greaterThanOrEqualNotContinuous(key: T, batchSize: Int): List<T>? {
        return persistedTable.greaterThanOrEqual(key, batchSize)
    }

    suspend fun ranges(): List<Pair<T, T>>? =
        continuityModel.ranges()

    suspend fun takeLast(batchSize: Int): List<T>? {
        val takeLast = persistedTable.takeLast(batchSize)
        // Null means the table is empty; an empty list means its last element lies in no recorded
        // range.
        if (takeLast.isEmpty())
            return null
        val lastElement = takeLast.last()
        val containingRangeHead =
            continuityModel.containingRange(lastElement) ?: return emptyList()
        return takeContinuous(takeLast, containingRangeHead, true)
    }

    suspend fun takeFirst(batchSize: Int): List<T>? {
        val first = persistedTable.takeFirst(batchSize)
        if (first.isEmpty())
            return null
        val firstElement = first.first()
        val containingRangeHead =
            continuityModel.containingRange(firstElement) ?: return emptyList()
        return takeContinuous(first, containingRangeHead, false)
    }
}
