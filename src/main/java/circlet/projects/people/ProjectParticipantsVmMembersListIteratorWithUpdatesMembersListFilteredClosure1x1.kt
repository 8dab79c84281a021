/*
 * Drops existing participants whose key matches any pending invitation; each call scans the whole
 * invitation list.
 */
package circlet.projects.people

internal class ProjectParticipantsVmMembersListIteratorWithUpdatesMembersListFilteredClosure1x1(
    private val profilesToInvite: List<InvitedProjectParticipant>
) : (ExistingProjectParticipant) -> Boolean {

    override fun invoke(el: ExistingProjectParticipant): Boolean {
        val inInvitations = profilesToInvite.any { it.key == el.key }
        return !inInvitations
    }

}
