/*
 * Items count as loading when a more request is executing or something else is loading.
 */
package runtime.batchSource.sectionedAggregator

import libraries.coroutines.extra.Lifetimed

internal object SectionedBatchSourceAggregatorLoadingItemsClosure : (Lifetimed, Boolean, Boolean) -> Boolean {

    override fun invoke(lifetimed: Lifetimed, moreBeingExecuted: Boolean, somethingLoading: Boolean) =
        moreBeingExecuted || somethingLoading

}
