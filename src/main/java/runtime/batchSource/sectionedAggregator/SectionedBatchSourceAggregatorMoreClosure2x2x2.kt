/*
 * Collects each emitted aggregator's items through the source, adds the loaded element count to a
 * shared total and copies the result's loadingMore flag to the source.
 */
package runtime.batchSource.sectionedAggregator

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector
import runtime.batchSource.SortableItem

internal class SectionedBatchSourceAggregatorMoreClosure2x2x2<T : SortableItem>(
    private val source: SectionedBatchSourceAggregator<T>, private val loadedItemsCount: AtomicReference<Int?>
) : FlowCollector<SectionAggregator<T>> {

    override suspend fun emit(aggregator: SectionAggregator<T>) {
        source.collectAggregatorItems(aggregator)?.let { result ->
            loadedItemsCount.set((loadedItemsCount.get() ?: 0) + result.loadedElementsCount)
            source.loadingMore.value = result.loadingMore
        }
    }

}
