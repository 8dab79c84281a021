/*
 * Defines the closed set of predefined organization-wide roles in the global permission context.
 * Unlike the scoped role classes, this constructor takes immutableRights as a parameter. Each
 * object supplies its own acceptsRight filter, so the right types a role can hold are decided per
 * object. Only GlobalAdmin has explicit membership and an old code; the rest are implicit and
 * carry an old category instead.
 */
package circlet.common.permissions

import circlet.features.ExternalUsers

sealed class PredefinedGlobalRoleDescriptor private constructor(
    override val code: RoleCode,
    override val title: String,
    override val description: String,
    override val membershipType: PermissionRoleMembershipType,
    override val oldCode: String?,
    override val oldCategory: String?,
    override val immutableRights: Boolean = false
) : PredefinedRoleDescriptor() {
    override val contextType = PermissionContextType.GLOBAL


    object GlobalAdmin : PredefinedGlobalRoleDescriptor(
        RoleCode("Global.Admin"),
        "System Admin",
        "This role defines which permissions are available to system administrators in Space. Specific permissions that are not enabled for this role can be granted separately at the team or project level.",
        PermissionRoleMembershipType.EXPLICIT,
        "Admin",
        null,
        true
    ) {
        /**
         * Accepts every right, whatever its type or flags.
         */
        override fun acceptsRight(right: Right): Boolean = true
    }

    object TeamAdmin : PredefinedGlobalRoleDescriptor(
        RoleCode("Global.TeamAdmin"),
        "Team Admin",
        "This role defines which permissions are available to the administrators for specific teams. These permissions apply to the team and its members. To add administrators to a team, access the team from the **Administration** menu, then open the **Administrators** page.",
        PermissionRoleMembershipType.IMPLICIT,
        null,
        "TEAM_ADMINS",
        false
    ) {
        /**
         * Either category is enough, so a TeamRight that is not a SharableProfileRight is still
         * accepted.
         */
        override fun acceptsRight(right: Right): Boolean =
            right is SharableProfileRight || right is TeamRight
    }

    object TeamLead : PredefinedGlobalRoleDescriptor(
        RoleCode("Global.TeamLead"),
        "Team Lead",
        "This role defines which permissions are available to team leads so they can view and update information for other members of the team. To designate a team lead, edit the membership record inside the team page, and enable the **Team Lead** option.",
        PermissionRoleMembershipType.IMPLICIT,
        null,
        "TEAM_LEADS",
        false
    ) {
        override fun acceptsRight(right: Right): Boolean =
            right is SharableProfileRight
    }

    /**
     * Uses the same filter as TeamLead; the two roles differ only in code, old category and
     * description.
     */
    object Manager : PredefinedGlobalRoleDescriptor(
        RoleCode("Global.Manager"),
        "Manager",
        "This role defines which permissions are available to managers so they can view and update information for their subordinates. To designate a manager, open the membership record of a subordinate inside the team, and select a member in the **Manager** setting.",
        PermissionRoleMembershipType.IMPLICIT,
        null,
        "MANAGERS",
        false
    ) {
        override fun acceptsRight(right: Right): Boolean =
            right is SharableProfileRight
    }

    object Member : PredefinedGlobalRoleDescriptor(
        RoleCode("Global.OrgMember"),
        "Member",
        "This role defines the base level of permissions that are available to every member of the organization. Specific permissions that are not enabled for this role can be granted separately at the team or project level.",
        PermissionRoleMembershipType.IMPLICIT,
        null,
        "ORG_MEMBER",
        false
    ) {
        /**
         * The broadest implicit filter: five right categories are accepted, plus ViewProject as
         * one specific type.
         */
        override fun acceptsRight(right: Right): Boolean =
            right is TeamRight || right is SharableProfileRight || right is ChannelRight || right is GlobalRight || right is ApplicationRight || right is ViewProject
    }

    /**
     * The code nests under Global.OrgMember, but this right filter is independent of Member's.
     */
    object Self : PredefinedGlobalRoleDescriptor(
        RoleCode("Global.OrgMember.Self"),
        "Member Self",
        "This role defines which permissions are available to members for the purpose of editing their own records.",
        PermissionRoleMembershipType.IMPLICIT,
        null,
        "ORG_MEMBER_SELF",
        false
    ) {
        /**
         * Accepts every ProfileRight except ApproveAbsences, so that right can never be held
         * through this self-editing role.
         */
        override fun acceptsRight(right: Right): Boolean =
            right is ProfileRight && right !is ApproveAbsences
    }

    @ExternalUsers
    object GuestSelf : PredefinedGlobalRoleDescriptor(
        RoleCode("Global.Guest.Self"),
        "External User Self",
        "This role defines the baseline permissions that are available to collaborators and guests for the purpose of editing their own records",
        PermissionRoleMembershipType.IMPLICIT,
        null,
        "ORG_EXTERNAL_SELF",
        true
    ) {
        /**
         * Both conditions must hold: a ProfileRight without the Collaborator flag is rejected, and
         * so is a Collaborator-flagged right of another type.
         */
        override fun acceptsRight(right: Right): Boolean =
            right is ProfileRight && right.flags.contains(RightFlags.Collaborator)
    }

    @ExternalUsers
    object Guest : PredefinedGlobalRoleDescriptor(
        RoleCode("Global.Guest"),
        "External User",
        "This role defines the baseline permissions that are available to collaborators and guests",
        PermissionRoleMembershipType.IMPLICIT,
        null,
        "ORG_EXTERNAL",
        true
    ) {
        /**
         * The parentheses let ViewProfileBasic pass on type alone: a GlobalRight is accepted only
         * with the Collaborator flag, while ViewProfileBasic is accepted even without it.
         */
        override fun acceptsRight(right: Right): Boolean =
            (right is GlobalRight && right.flags.contains(RightFlags.Collaborator)) || right is ViewProfileBasic
    }
}
