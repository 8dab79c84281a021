/*
 * Builds a filter entry for one custom project role from the combined count of participants and
 * participant teams holding it, returning null when the role has nobody.
 */
package circlet.projects.people

import circlet.client.api.ProjectCustomRoleIn
import circlet.client.api.RoleDTO
import circlet.client.api.identifier
import circlet.client.api.impl.projectTeam
import kotlinx.coroutines.CoroutineScope
import runtime.batch.BatchInfo

internal class ProjectParticipantsVmAllRoleFiltersCustomFiltersClosure1x1x1(
    private val vm: ProjectParticipantsVm,
    private val role: RoleDTO
) : suspend (CoroutineScope) -> ProjectPeopleFilter.CustomRole? {

    override suspend fun invoke(scope: CoroutineScope): ProjectPeopleFilter.CustomRole? {
        val membersCount =
            vm.client.api.projectTeam().getAllParticipants(BatchInfo(null, 0), vm.project.identifier, ProjectCustomRoleIn(role.roleId), null).totalCount ?: 0
        val teamsCount =
            vm.client.api.projectTeam().getAllParticipantTeams(BatchInfo(null, 0), vm.project.identifier, ProjectCustomRoleIn(role.roleId), null).totalCount ?: 0
        val totalCount = membersCount + teamsCount
        return if (totalCount > 0) {
            // Carries the role's id and name with the sum; e.g. 2 members and 1 team give a count
            // of 3.
            ProjectPeopleFilter.CustomRole(role.roleId, role.name, totalCount)
        } else {
            null
        }
    }

}
