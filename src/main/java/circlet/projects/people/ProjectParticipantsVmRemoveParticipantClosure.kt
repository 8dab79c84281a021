/*
 * A suspend closure that removes an existing participant from the project, then increments the
 * view model's updateFilters counter.
 */
package circlet.projects.people

import kotlinx.coroutines.CoroutineScope

internal class ProjectParticipantsVmRemoveParticipantClosure(
    private val participantVm: ProjectParticipantVm,
    private val vm: ProjectParticipantsVm
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws for any participant that is not an ExistingProjectParticipant.
        val itemVm = participantVm as ExistingProjectParticipant
        itemVm.remove(vm.client, vm.project)
        vm.updateFilters.value += 1
    }
}
