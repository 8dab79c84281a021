package circlet.projects.people

internal class ProjectParticipantsVmRemoveParticipantClosure(
    private val participantVm: ProjectParticipantVm,
    private val vm: ProjectParticipantsVm
) : suspend () -> Unit {
    /**
     * Throws a cast exception unless the participant is an existing one.
     */
    override suspend fun invoke() {
        val itemVm = participantVm as ExistingProjectParticipant
        itemVm.remove(vm.client, vm.project)
        // Bumping the counter signals filters to recompute after removal; the increment happens
        // only if the removal did not throw.
        vm.updateFilters.value += 1
    }
}
