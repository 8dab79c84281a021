/*
 * Builds the external-role filter entry for the project by asking for participants and participant
 * teams with that role and adding their reported totals. Batches of size zero are requested, so
 * only the totals are used.
 */
package circlet.projects.people

import circlet.client.api.ProjectExternalRoleIn
import circlet.client.api.identifier
import circlet.client.api.impl.projectTeam
import kotlinx.coroutines.CoroutineScope
import runtime.batch.BatchInfo

internal class ProjectParticipantsVmAllRoleFiltersBuiltInFiltersClosure1x3(
    private val vm: ProjectParticipantsVm
) : suspend (CoroutineScope) -> ProjectPeopleFilter.External? {

    override suspend fun invoke(scope: CoroutineScope): ProjectPeopleFilter.External? {
        val membersCount =
            vm.client.api.projectTeam().getAllParticipants(BatchInfo(null, 0), vm.project.identifier, ProjectExternalRoleIn, null).totalCount ?: 0
        val teamsCount =
            vm.client.api.projectTeam().getAllParticipantTeams(BatchInfo(null, 0), vm.project.identifier, ProjectExternalRoleIn, null).totalCount ?: 0
        val totalCount = membersCount + teamsCount
        // A missing total counts as 0; e.g. 3 members and 0 teams give External(3), while 0 and 0
        // give null.
        return if (totalCount > 0) {
            ProjectPeopleFilter.External(totalCount)
        } else {
            null
        }
    }

}
