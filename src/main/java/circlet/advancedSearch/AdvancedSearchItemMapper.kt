/*
 * Defines how one search hit is turned into results: a weight scored with a matcher, then a
 * full-text item and a go-to item built with a given weight.
 */
package circlet.advancedSearch

import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem

import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

interface AdvancedSearchItemMapper {
    val icon: FTSItemIcon

    val title: String

    fun weight(matcher: PatternMatcher): Int

    /**
     * Returns null by default, so a mapper that only produces go-to items need not override it.
     */
    fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem? = null

    fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem?
}
