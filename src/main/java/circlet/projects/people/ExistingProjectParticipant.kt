/*
 * Represents a participant already on a project, tied to a member profile, a team, or both. Its
 * tags are sorted with tagComparator when it is built. Tag changes go to ProjectParticipantsVm for
 * each side that is not null. Removal calls the project team API and moves state from Removing to
 * Removed.
 */
package circlet.projects.people

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.client.api.identifier
import circlet.client.api.impl.projectTeam
import circlet.platform.client.KCircletClient
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

class ExistingProjectParticipant(
    override val profile: TD_MemberProfile?,
    override val team: TD_Team?,
    tags: List<ProjectParticipantTag>,
    externalRights: ProjectExternalUserRights?
) : ProjectParticipantVm(tags.sortedWith(tagComparator).mutableProperty()) {
    override val externalRights: MutableProperty<ProjectExternalUserRights?> = externalRights.mutableProperty()
    /**
     * Only this class can write this; other code watches it through state.
     */
    private val _state: MutableProperty<ItemState> = ItemState.Default.mutableProperty()
    override val state: Property<ItemState> = _state

    override fun addTag(tag: ProjectParticipantTag, vm: ProjectParticipantsVm) {
        profile?.let { vm.addParticipantRole(it, tag) }
        team?.let { vm.addTeamParticipantRole(it, tag) }
    }


    override fun removeTag(tag: ProjectParticipantTag, vm: ProjectParticipantsVm) {
        profile?.let { vm.removeParticipantRole(it, tag) }
        team?.let { vm.removeTeamParticipantRole(it, tag) }
    }


    suspend fun remove(client: KCircletClient, project: PR_Project) {
        try {
            _state.value = ItemState.Removing
            // If both profile and team are set, both removals run in order, and a throw from the
            // first skips the second.
            profile?.run {
                client.api.projectTeam().removeParticipant(project.identifier, identifier)
            }
            team?.run {
                client.api.projectTeam().removeTeamParticipant(project.identifier, identifier)
            }
            _state.value = ItemState.Removed
        } catch (e: Throwable) {
            // Goes back to Default before rethrowing, so a failed call does not leave the item
            // stuck in Removing.
            _state.value = ItemState.Default
            throw e
        }


    }


    fun reloadRights(vm: ProjectParticipantsVm) {
        vm.reloadRights(this)
    }


}
