/*
 * Reports whether any section is hanging; an empty list of states gives false.
 */
package runtime.batchSource.sectionedAggregator

import libraries.coroutines.extra.Lifetimed

internal object SectionedBatchSourceAggregatorHasHangingClosure2 : (Lifetimed, List<Boolean>) -> Boolean {

    override fun invoke(lifetimed: Lifetimed, hangingStates: List<Boolean>) = hangingStates.any { it }

}
