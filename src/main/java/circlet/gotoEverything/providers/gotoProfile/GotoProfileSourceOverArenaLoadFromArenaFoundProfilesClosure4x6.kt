/*
 * Maps a profile to a pair of itself and its match result, or to null to drop it. A profile that
 * does not match survives only when showStarredItemsOnly is set and its id is starred or recent,
 * and then it is paired with a null result.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.TD_MemberProfile
import runtime.matchers.PatternMatcher

internal class GotoProfileSourceOverArenaLoadFromArenaFoundProfilesClosure4x6(
    private val profileMatcher: PatternMatcher,
    private val arena: GotoProfileSourceOverArena,
    private val showStarredItemsOnly: Boolean,
    private val starred: Set<String>,
    private val recentProfiles: Map<String, Pair<Boolean, Int>>
) : (TD_MemberProfile) -> Pair<TD_MemberProfile, ProfileMatchResult?>? {

    override fun invoke(it: TD_MemberProfile): Pair<TD_MemberProfile, ProfileMatchResult?>? {
        // An empty pattern matches nothing only when the source ignores empty queries and does not
        // fall back to starred items.
        var profileMatchResult = getProfileMatchResult(
            profile = it,
            matcher = profileMatcher,
            noneMatchesEmptyPattern = arena.ignoreEmptyQuery && !arena.starredIfEmpty,
            preferredLanguage = arena.preferredLanguage
        )

        if (profileMatchResult == null) {
            if (showStarredItemsOnly) {
                if (!starred.contains(it.id) && !recentProfiles.containsKey(it.id)) return null
            } else {
                return null
            }
        }

        return it to profileMatchResult
    }
}
