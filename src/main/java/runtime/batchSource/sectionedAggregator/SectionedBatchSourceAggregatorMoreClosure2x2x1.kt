/*
 * Suspending check that ignores the aggregator and returns true while the shared loaded count, 0
 * if unset, is below expectedItemsCount.
 */
package runtime.batchSource.sectionedAggregator

import java.util.concurrent.atomic.AtomicReference

internal class SectionedBatchSourceAggregatorMoreClosure2x2x1(
    private val loadedItemsCount: AtomicReference<Int?>, private val expectedItemsCount: Int
) : suspend (SectionAggregator<*>) -> Boolean {

    override suspend fun invoke(aggregator: SectionAggregator<*>) = (loadedItemsCount.get() ?: 0) < expectedItemsCount

}
