package runtime.reactive

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.map

/**
 * Elements read batch by batch: [load] gives the batch that starts at the offset of a [BatchInfo]
 * (null: the first batch); [Batch.next] is the offset of the following one. An empty batch ends it.
 */
fun interface BatchIterable<out T> {
    suspend fun load(info: BatchInfo): Batch<T>

    /** Reads the elements one by one, loading a batch of [batchSize] when the loaded ones run out. */
    fun iterator(batchSize: Int = DEFAULT_BATCH_SIZE): BatchIterator<T> = BatchIteratorImpl(this, batchSize)
}

interface BatchIterator<out T> {
    /** The next element without taking it, or null at the end. */
    suspend fun peek(): T?

    /** Takes the element that [peek] gave. */
    fun pop(): T
}

private class BatchIteratorImpl<T>(private val source: BatchIterable<T>, private val batchSize: Int) : BatchIterator<T> {
    private val buffer = ArrayDeque<T>()
    private var offset: String? = null
    private var ended = false

    override suspend fun peek(): T? {
        // Keeps loading until an element is there or the source ends, so one peek may call load
        // several times.
        while (buffer.isEmpty() && !ended) {
            val batch = source.load(BatchInfo(offset, batchSize))
            buffer.addAll(batch.data)
            // The walk ends on an empty batch, or when next does not move, since loading that
            // offset again would repeat the same batch forever.
            ended = batch.data.isEmpty() || batch.next == offset
            offset = batch.next
        }
        return buffer.firstOrNull()
    }

    /**
     * Throws NoSuchElementException when nothing is buffered, so peek must come first.
     */
    override fun pop(): T = buffer.removeFirst()
}

internal const val DEFAULT_BATCH_SIZE = 50

fun <T> batchIterable(block: suspend (BatchInfo) -> Batch<T>): BatchIterable<T> = BatchIterable { block(it) }

/** The same batches with only the elements that meet [predicate]. */
fun <T> BatchIterable<T>.filter(predicate: (T) -> Boolean): BatchIterable<T> = BatchIterable { info ->
    var current = info
    var batch = load(current)
    var data = batch.data.filter(predicate)
    // Skips batches whose elements all fail the predicate, so an empty result only means the end;
    // it also stops when next does not move.
    while (data.isEmpty() && batch.data.isNotEmpty() && batch.next != current.offset) {
        current = BatchInfo(batch.next, current.batchSize)
        batch = load(current)
        data = batch.data.filter(predicate)
    }
    // next and totalCount are those of the last batch loaded, and totalCount is the unfiltered
    // source's.
    Batch(batch.next, batch.totalCount, data)
}

/** The same batches with each element passed through [transform]. */
fun <T, R> BatchIterable<T>.map(transform: (T) -> R): BatchIterable<R> = BatchIterable { info -> load(info).map(transform) }

/** The elements of this, then those of [other]. */
operator fun <T> BatchIterable<T>.plus(other: BatchIterable<T>): BatchIterable<T> {
    val first = this
    return BatchIterable { info ->
        val offset = info.offset
        // Offsets record their source: "1:" + offset in the first, "2:" + offset in the second; a
        // bare "2:" is the start of the second.
        if (offset != null && offset.startsWith(SECOND)) {
            val batch = other.load(BatchInfo(offset.removePrefix(SECOND).ifEmpty { null }, info.batchSize))
            Batch(SECOND + batch.next, batch.totalCount, batch.data)
        } else {
            val batch = first.load(BatchInfo(offset?.removePrefix(FIRST), info.batchSize))
            if (batch.data.isEmpty()) {
                // When the first source runs out, the second's first batch comes back in the same
                // call, so no empty batch appears between them.
                val next = other.load(BatchInfo(null, info.batchSize))
                Batch(SECOND + next.next, next.totalCount, next.data)
            } else {
                // No total is given while the first source is being read.
                Batch(FIRST + batch.next, null, batch.data)
            }
        }
    }
}

private const val FIRST = "1:"
private const val SECOND = "2:"
