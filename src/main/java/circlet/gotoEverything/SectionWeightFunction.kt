/*
 * Gives each section its weight by passing the section, and whether it is in context under the
 * matcher, to searchVm.calculateSectionWeight.
 */
package circlet.gotoEverything

import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

internal class SectionWeightFunction(
    private val searchVm: SearchVm,
    private val matcher: PatternMatcher
) : (SectionModel) -> Int {
    override fun invoke(section: SectionModel): Int {
        return searchVm.calculateSectionWeight(
            section,
            searchVm.inContext(section, matcher)
        )
    }
}
