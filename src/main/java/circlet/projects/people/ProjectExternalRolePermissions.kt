/*
 * Holds the lists of rights for the guest and external collaborator roles.
 */
package circlet.projects.people

import circlet.client.api.RightDTO

class ProjectExternalRolePermissions(
    val permissionsForGuestRole: List<RightDTO>,
    val permissionsForExternalCollaboratorRole: List<RightDTO>
)
