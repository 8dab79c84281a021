/*
 * Adapts a suspend loader into a batch source that is neither ignorable nor local. Each query's
 * integer offset, batch size and matcher text go to the loader, and its batch becomes the
 * response.
 */
package circlet.principals

import libraries.coroutines.extra.Lifetime
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.intOffset
import runtime.reactive.Signal

class PrincipalsBatchSourceProvider(
    val profilesLoader: suspend (BatchInfo, String) -> Batch<WeightedPrincipal>
) : BatchSourceProvider<WeightedPrincipal, String> {
    override val ignorable: Boolean = false
    override val updated: Signal<Unit> = Signal.create()

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<String>): BatchSourceResponse<WeightedPrincipal, String> {
        val offset = query.intOffset
        // The offset is passed as a string and paired with the requested batch size.
        val batch = profilesLoader(BatchInfo(offset.toString(), query.batchSize), query.matcher.text)
        // The response count is the number of items actually returned, not the requested batch
        // size.
        return batch.let { BatchSourceResponse(it.data.map { principal -> principal }, it.next, it.data.size, it.totalCount) }
    }

    override val local: Boolean = false
}
