/*
 * Returns true while the shared loaded count, read as 0 when unset, stays below
 * expectedItemsCount; the list argument is ignored.
 */
package runtime.batchSource.sectionedAggregator

import java.util.concurrent.atomic.AtomicReference

internal class SectionedBatchSourceAggregatorMoreClosure2x1(
    private val loadedItemsCount: AtomicReference<Int?>, private val expectedItemsCount: Int
) : (List<*>) -> Boolean {

    override fun invoke(it: List<*>) = (loadedItemsCount.get() ?: 0) < expectedItemsCount

}
