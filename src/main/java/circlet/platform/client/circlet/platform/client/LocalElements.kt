package circlet.platform.client.circlet.platform.client

import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The batch of [load], with [localElements] (made on the client, not on the server yet) before the elements of the
 * first batch.
 */
suspend fun <T> loadWithLocalElementsAtTheStart(localElements: List<T>, batchInfo: BatchInfo, load: suspend () -> Batch<T>): Batch<T> {
    val batch = load()
    if (batchInfo.offset != null || localElements.isEmpty()) return batch
    return Batch(batch.next, batch.totalCount?.let { it + localElements.size }, localElements + batch.data)
}
