/*
 * Picks the guest and external collaborator roles from the list by code. singleOrNull gives null
 * when no role or more than one role matches.
 */
package circlet.projects.people

import circlet.client.api.RoleDTO
import circlet.common.permissions.PredefinedProjectRoleDescriptor

class ProjectExternalUserPermissionRoles(private val roles: List<RoleDTO>) {
    val guestRole : RoleDTO? = roles.singleOrNull { it.code == PredefinedProjectRoleDescriptor.ProjectGuests.code }
    val externalCollaboratorRole : RoleDTO? = roles.singleOrNull { it.code == PredefinedProjectRoleDescriptor.ProjectExternalCollaborators.code }
}
