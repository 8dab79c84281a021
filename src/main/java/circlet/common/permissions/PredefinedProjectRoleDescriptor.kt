package circlet.common.permissions

/**
 * Predefined project roles that the project's external users are put in. [code] is the code the
 * server reports for the role (RoleDTO.code).
 */
sealed class PredefinedProjectRoleDescriptor(val code: String, val title: String) {
    /**
     * Each role is a single object, so roles can be compared by identity.
     */
    object ProjectGuests : PredefinedProjectRoleDescriptor("Project.Guests", "Project Guests")

    object ProjectExternalCollaborators :
        PredefinedProjectRoleDescriptor("Project.ExternalCollaborators", "Project External Collaborators")
}
