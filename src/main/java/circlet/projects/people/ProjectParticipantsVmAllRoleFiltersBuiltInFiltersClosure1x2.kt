/*
 * Builds the built-in Administrators filter by asking the project team API how many participants
 * and how many teams hold the administrator role. The two counts are fetched one after the other,
 * and the scope argument is not used.
 */
package circlet.projects.people

import circlet.client.api.ProjectAdministratorRoleIn
import circlet.client.api.identifier
import circlet.client.api.impl.projectTeam
import kotlinx.coroutines.CoroutineScope
import runtime.batch.BatchInfo

internal class ProjectParticipantsVmAllRoleFiltersBuiltInFiltersClosure1x2(
    private val vm: ProjectParticipantsVm,
) : suspend (CoroutineScope) -> ProjectPeopleFilter.Administrators? {
    // Counts administrator participants and administrator teams; no filter when both are empty
    override suspend fun invoke(scope: CoroutineScope): ProjectPeopleFilter.Administrators? {
        // A zero-sized page is requested because only totalCount matters, and a null total is
        // treated as 0.
        val administratorsCount = projectTeam(vm.client.api)
            .getAllParticipants(batchInfo = BatchInfo(null, 0), vm.project.identifier, ProjectAdministratorRoleIn, null)
            .totalCount ?: 0
        val teamsCount = projectTeam(vm.client.api)
            .getAllParticipantTeams(batchInfo = BatchInfo(null, 0), vm.project.identifier, ProjectAdministratorRoleIn, null)
            .totalCount ?: 0
        // For example, 1 administrator plus 0 teams gives Administrators(1); a sum of 0 yields
        // null, so no filter is shown.
        return (administratorsCount + teamsCount).takeIf { it > 0 }?.let { ProjectPeopleFilter.Administrators(it) }
    }
}
