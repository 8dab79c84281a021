/*
 * Filter that keeps every profile while the matcher has a non-empty pattern, and otherwise keeps
 * only profiles for which isActive is true.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.TD_MemberProfile
import circlet.client.api.isActive
import runtime.matchers.PatternMatcher

internal class GotoProfileSourceOverArenaLoadFromArenaFoundProfilesClosure4x3(
    private val matcher: PatternMatcher
) : (TD_MemberProfile) -> Boolean {
    override fun invoke(it: TD_MemberProfile): Boolean = matcher.isNotEmpty() || it.isActive()
}
