/*
 * Defines the people filters offered for a project: each pairs a display title and participant
 * count with a tag for selection and a ProjectRoleIn for querying. The implementations cover
 * administrators, members, external users and one filter per custom role.
 */
package circlet.projects.people

import circlet.client.api.ProjectAdministratorRoleIn
import circlet.client.api.ProjectCustomRoleIn
import circlet.client.api.ProjectExternalRoleIn
import circlet.client.api.ProjectMemberRoleIn
import circlet.client.api.ProjectRoleIn

interface ProjectPeopleFilter {
    /**
     * Converts the filter into the role input used for participant queries; only CustomRole
     * carries data, its role id.
     */
    fun toFilterIn(): ProjectRoleIn
    val tag: ProjectParticipantTag
    /**
     * Number of participants in this role, set by whoever builds the filter.
     */
    val total: Int
    val title: String

    class Administrators(override val total: Int) : ProjectPeopleFilter {
        override fun toFilterIn(): ProjectRoleIn = ProjectAdministratorRoleIn
        override val tag: ProjectParticipantTag
            get() = ProjectParticipantTag.Administrator
        override val title: String
            get() = "Administrators"
    }

    class Members(override val total: Int) : ProjectPeopleFilter {
        override fun toFilterIn(): ProjectRoleIn = ProjectMemberRoleIn
        override val tag: ProjectParticipantTag
            get() = ProjectParticipantTag.Member
        override val title: String
            get() = "Project Members"
    }

    class CustomRole(val roleId: String, val roleName: String, override val total: Int) : ProjectPeopleFilter {
        override fun toFilterIn(): ProjectRoleIn = ProjectCustomRoleIn(roleId)
        /**
         * A new tag is built from roleId and roleName on each access.
         */
        override val tag: ProjectParticipantTag
            get() = ProjectParticipantTag.CustomRole(roleId, roleName)
        override val title: String
            get() = roleName
    }

    class External(override val total: Int) : ProjectPeopleFilter {
        override fun toFilterIn(): ProjectRoleIn = ProjectExternalRoleIn
        override val tag: ProjectParticipantTag
            get() = ProjectParticipantTag.External
        override val title: String
            get() = "External"
    }
}
