/*
 * Models the tags a project participant can carry. Each tag has a display name, a key, a sort
 * order and a conversion to the matching API role input. The built-in roles are singletons, while
 * a custom role wraps a role id and a name.
 */
package circlet.projects.people

import circlet.client.api.ProjectAdministratorRoleIn
import circlet.client.api.ProjectCustomRoleIn
import circlet.client.api.ProjectExternalRoleIn
import circlet.client.api.ProjectMemberRoleIn
import circlet.client.api.ProjectRoleIn

sealed interface ProjectParticipantTag {
    val name: String
    val key: String
    /**
     * Primary sort key for tagComparator. External and Member both use 1, Administrator uses 2 and
     * every custom role uses 3, so a Member tag sorts before an Administrator tag.
     */
    val order: Int
    fun toRoleIn(): ProjectRoleIn

    @Suppress("unused")
    object External : ProjectParticipantTag {
        override val key = "External"
        override val name = "External"
        override val order = 1
        override fun toRoleIn(): ProjectExternalRoleIn = ProjectExternalRoleIn
    }

    data class CustomRole(
        val roleId: String,
        val roleName: String,
    ) : ProjectParticipantTag {
        /**
         * The key is the role id itself. Two custom roles with the same id but different names
         * share a key yet are unequal data-class values.
         */
        override val key = roleId
        override val name = roleName
        override val order = 3
        override fun toRoleIn(): ProjectCustomRoleIn =
            ProjectCustomRoleIn(role = this.roleId)
    }

    object Administrator : ProjectParticipantTag {
        override val key = "Administrator"
        override val name = "Administrator"
        override val order = 2
        override fun toRoleIn(): ProjectAdministratorRoleIn = ProjectAdministratorRoleIn
    }

    object Member : ProjectParticipantTag {
        override val key = "Member"
        override val name = "Project Member"
        override val order = 1
        override fun toRoleIn(): ProjectMemberRoleIn = ProjectMemberRoleIn
    }
}
