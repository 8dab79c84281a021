/*
 * Wraps a member profile as a sortable item keyed by profile id, weighted so that members rank
 * above guests and guests above non-members.
 */
package circlet.profile

import circlet.client.api.ProjectTeamParticipation
import circlet.client.api.TD_MemberProfile

import runtime.batchSource.SortableItem

data class WeightedProfile(
    val profile: TD_MemberProfile,
    val participation: ProjectTeamParticipation? = null
) : SortableItem {
    override val key: String = profile.id

    /**
     * Non-members get 0 even if they are guests.
     */
    private fun getProfileWeight(): Int {
        if (profile.notAMember) return 0
        if (participation == ProjectTeamParticipation.GUEST) return 1
        return 2
    }

    override val weight: Int = getProfileWeight()
}
