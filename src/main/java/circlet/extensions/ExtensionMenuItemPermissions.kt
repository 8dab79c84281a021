package circlet.extensions

import circlet.client.api.TD_MemberProfile
import circlet.common.extensions.ExtensionMenuItem
import circlet.workspaces.Workspace
import runtime.reactive.Property
import runtime.reactive.derived

/**
 * Whether the signed-in member of [workspace] may use the menu item: they hold each of its global
 * permissions in the organization, each of its profile permissions on [profile] and, in the team
 * [teamId], each of its team permissions (which no one holds without a team). It follows the
 * member's rights as they change.
 */
fun ExtensionMenuItem.hasPermission(workspace: Workspace, teamId: String?, profile: TD_MemberProfile): Property<Boolean> {
    val permissions = workspace.permissions
    return derived(workspace.lifetime) {
        val global = permissions.userRights.live
        val onProfile = permissions.profileRights.live[profile.id].orEmpty()
        val inTeam = teamId?.let { permissions.teamRights.live[it] }.orEmpty()
        globalPermissions.all { it in global } &&
            profilePermissions.all { it in onProfile } &&
            teamPermissions.all { it in inTeam }
    }
}
