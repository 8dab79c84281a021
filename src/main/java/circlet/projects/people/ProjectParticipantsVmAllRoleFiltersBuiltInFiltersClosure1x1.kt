/*
 * Builds the built-in Members filter by asking the project team API how many participants and how
 * many teams hold the member role. The two queries run one after the other, and the scope argument
 * is not used. The filter carries their summed count.
 */
package circlet.projects.people

import circlet.client.api.ProjectMemberRoleIn
import circlet.client.api.identifier
import circlet.client.api.impl.projectTeam
import kotlinx.coroutines.CoroutineScope
import runtime.batch.BatchInfo

internal class ProjectParticipantsVmAllRoleFiltersBuiltInFiltersClosure1x1(
    private val vm: ProjectParticipantsVm,
) : suspend (CoroutineScope) -> ProjectPeopleFilter.Members? {
    // Counts member participants and member teams; no filter when both are empty
    override suspend fun invoke(scope: CoroutineScope): ProjectPeopleFilter.Members? {
        // BatchInfo(null, 0) asks for a zero-sized page, so only totalCount is read, and a missing
        // total counts as 0.
        val membersCount = projectTeam(vm.client.api)
            .getAllParticipants(batchInfo = BatchInfo(null, 0), vm.project.identifier, ProjectMemberRoleIn, null)
            .totalCount ?: 0
        val teamsCount = projectTeam(vm.client.api)
            .getAllParticipantTeams(batchInfo = BatchInfo(null, 0), vm.project.identifier, ProjectMemberRoleIn, null)
            .totalCount ?: 0
        // For example, 3 members plus 2 teams gives Members(5), while 0 plus 0 gives null.
        return (membersCount + teamsCount).takeIf { it > 0 }?.let { ProjectPeopleFilter.Members(it) }
    }
}
