package runtime.batch

/**
 * One page of a paged result: [data], the cursor [next] to ask for the following page, and the
 * [totalCount] of all items when the server knows it.
 */
data class Batch<out T>(val next: String, val totalCount: Int?, val data: List<T>)

/**
 * Asks for a page of [batchSize] items starting at the cursor [offset]; a null offset asks for the first page.
 */
data class BatchInfo(val offset: String?, val batchSize: Int)

/**
 * A page of items changed after an etag; [etag] is the one to pass to get the next changes.
 */
data class SyncBatch<out T>(val etag: String, val data: List<T>, val hasMore: Boolean)

/** Asks for all items in one page. */
val batchAll: BatchInfo = BatchInfo(null, Int.MAX_VALUE)

/** Asks for only the first item. */
val batchFirst: BatchInfo = BatchInfo(null, 1)

/**
 * An empty cursor and a known total of 0.
 */
fun <T> emptyBatch(): Batch<T> = Batch("", 0, emptyList())

/**
 * The cursor and total stay; only the items change.
 */
inline fun <T, R> Batch<T>.map(transform: (T) -> R): Batch<R> = Batch(next, totalCount, data.map(transform))
