/*
 * Counts elements across all sections by flattening the nested lists; no sections gives 0.
 */
package runtime.batchSource.sectionedAggregator

import libraries.coroutines.extra.Lifetimed

internal object SectionedBatchSourceAggregatorAllLoadedElementsCountClosure2 : (Lifetimed, List<List<*>>) -> Int {

    override fun invoke(lifetimed: Lifetimed, sections: List<List<*>>) = sections.flatten().size

}
