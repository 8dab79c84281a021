/*
 * Reports whether any section can load more items; no sections gives false.
 */
package runtime.batchSource.sectionedAggregator

import libraries.coroutines.extra.Lifetimed

internal object SectionedBatchSourceAggregatorHasMoreClosure2 : (Lifetimed, List<Boolean>) -> Boolean {

    override fun invoke(lifetimed: Lifetimed, hasMoreStates: List<Boolean>) = hasMoreStates.any { it }

}
