package circlet.extensions

import circlet.client.api.TD_MemberProfile
import circlet.common.extensions.ExtensionMenuItem
import circlet.workspaces.Workspace
import runtime.reactive.Property
import runtime.reactive.property.map

/**
 * Whether the signed-in member of [workspace] may use the menu item: they hold each of its global
 * permissions in the organization, each of its profile permissions on [profile] and, in the team
 * [teamId], each of its team permissions (which no one holds without a team). It follows the
 * member's rights as they change: a view of them that holds no subscription of its own, as the
 * new-item menu asks for it anew at each load.
 */
fun ExtensionMenuItem.hasPermission(workspace: Workspace, teamId: String?, profile: TD_MemberProfile): Property<Boolean> {
    val permissions = workspace.permissions
    // A change in any of the three recomputes the result, and each pass reads the current value of
    // all three.
    return listOf<Property<Any>>(permissions.userRights, permissions.profileRights, permissions.teamRights).map {
        val global = permissions.userRights.value
        // A profile with no entry counts as holding no rights.
        val onProfile = permissions.profileRights.value[profile.id].orEmpty()
        // With no team, the team rights are empty, so any team permission fails; an item with no
        // team permissions still passes.
        val inTeam = teamId?.let { permissions.teamRights.value[it] }.orEmpty()
        globalPermissions.all { it in global } &&
            profilePermissions.all { it in onProfile } &&
            teamPermissions.all { it in inTeam }
    }
}
