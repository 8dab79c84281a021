package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.TD_Membership
import circlet.platform.client.resolve

/**
 * One part of a member's description without the advanced team directory: the name of the team
 * that the memberships of the group belong to.
 */
internal object GotoProfileUtilsProfileDescriptionClosure4 : (Map.Entry<String, List<TD_Membership>>) -> CharSequence {
    /**
     * Names only the first membership's team. first() throws on an empty group.
     */
    override fun invoke(group: Map.Entry<String, List<TD_Membership>>): CharSequence =
        group.value.first().team.resolve().name
}
