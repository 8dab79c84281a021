package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.TD_Membership

/**
 * One part of a member's description in the advanced team directory: the role in the team that
 * the memberships of the group share.
 */
internal object GotoProfileUtilsProfileDescriptionClosure2 : (Map.Entry<String, List<TD_Membership>>) -> CharSequence {
    /**
     * The group key itself is the role text, and the memberships are not read.
     */
    override fun invoke(group: Map.Entry<String, List<TD_Membership>>): CharSequence = group.key
}
