package runtime.batchSource

import libraries.coroutines.extra.Lifetime
import runtime.reactive.Source

/**
 * Loads items in batches: each [load] gets the query (pattern, cursor and size) and answers the items
 * with the cursor of the next batch.
 */
interface BatchSourceProvider<out TItem, TCursor> {
    /** Whether the source may be skipped when it fails or hangs. */
    val ignorable: Boolean

    /** Fires when the data changed and loaded items should be reloaded. */
    val updated: Source<Unit>

    /** Whether the items come from memory rather than from the server. */
    val local: Boolean

    suspend fun load(loadLt: Lifetime, query: BatchQuery<TCursor>): BatchSourceResponse<TItem, TCursor>
}

/**
 * A provider whose items belong to one [section].
 */
interface WeightedBatchSourceProvider<out TItem, TCursor> : BatchSourceProvider<TItem, TCursor> {
    val section: SectionModel
}

/**
 * A batch source whose items belong to one [section].
 */
interface WeightedBatchSource<T> : BatchSource<T> {
    val section: SectionModel
}

/**
 * One batch of items; [position] is the cursor of the next batch, [count] how many items the batch
 * consumed before any filtering and [total] the count of all items when known.
 */
class BatchSourceResponse<out TItem, out TCursor>(
    list: List<TItem>,
    val position: TCursor?,
    quickAndDirtyCount: Int? = null,
    val total: Int? = null
) {
    val items: List<TItem> = list
    val count: Int? = quickAndDirtyCount
}

/**
 * The same batch with its items sorted; the cursor and counts stay.
 */
fun <TItem, TCursor> BatchSourceResponse<TItem, TCursor>.sortedWith(comparator: Comparator<in TItem>): BatchSourceResponse<TItem, TCursor> =
    BatchSourceResponse(items.sortedWith(comparator), position, count, total)

/** The offset of an offset-paged query: its position, 0 for the first batch. */
val BatchQuery<Int>.offset: Int
    get() = position ?: 0

@JvmName("offsetOf")
fun BatchQuery<Int>.getOffset(): Int = offset

/** The offset of a query whose cursor is an offset in any form (a number or its text); 0 for the first batch. */
val BatchQuery<*>.intOffset: Int
    get() = when (val p = position) {
        null -> 0
        is Int -> p
        else -> p.toString().toIntOrNull() ?: 0
    }

/**
 * The page of at most [size] items from [offset]; empty past the end.
 */
fun <T> List<T>.range(offset: Int, size: Int): List<T> =
    if (offset >= this.size) emptyList() else subList(offset, minOf(this.size, offset + size))

@JvmName("rangeOf")
fun <T> range(list: List<T>, offset: Int, size: Int): List<T> = list.range(offset, size)

/**
 * The same provider with its items mapped by [transform]; the items mapped to null are left out. The
 * cursor and counts stay.
 */
fun <TItem, R, TCursor> BatchSourceProvider<TItem, TCursor>.mapNotNull(transform: (TItem) -> R?): BatchSourceProvider<R, TCursor> {
    val source = this
    return object : BatchSourceProvider<R, TCursor> {
        override val ignorable: Boolean get() = source.ignorable
        override val updated: Source<Unit> get() = source.updated
        override val local: Boolean get() = source.local

        override suspend fun load(loadLt: Lifetime, query: BatchQuery<TCursor>): BatchSourceResponse<R, TCursor> {
            val response = source.load(loadLt, query)
            return BatchSourceResponse(response.items.mapNotNull(transform), response.position, response.count, response.total)
        }
    }
}
