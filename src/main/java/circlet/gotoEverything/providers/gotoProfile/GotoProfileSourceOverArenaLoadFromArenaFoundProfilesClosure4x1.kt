/*
 * Predicate that matches a profile to the captured me profile by comparing ids only.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.TD_MemberProfile

internal class GotoProfileSourceOverArenaLoadFromArenaFoundProfilesClosure4x1(
    private val me: TD_MemberProfile
) : (TD_MemberProfile) -> Boolean {
    override fun invoke(profile: TD_MemberProfile): Boolean {
        return profile.id == me.id
    }
}
