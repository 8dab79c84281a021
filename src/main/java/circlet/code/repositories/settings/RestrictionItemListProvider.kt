/*
 * Loads restriction items that match a pattern, given the current value and a scope.
 */
package circlet.code.repositories.settings

import runtime.matchers.PatternMatcher

interface RestrictionItemListProvider {
    suspend fun loadRestrictionItems(matcher: PatternMatcher, value: Collection<RestrictionItem>, scope: RestrictionItemScope): List<RestrictionItem>
}
