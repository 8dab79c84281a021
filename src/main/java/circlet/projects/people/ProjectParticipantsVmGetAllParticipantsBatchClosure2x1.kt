/*
 * Wraps a member profile and its tags as an existing project participant, adding external-user
 * rights only for profiles flagged external.
 */
package circlet.projects.people

import circlet.client.api.TD_MemberProfile
import kotlinx.coroutines.CoroutineScope

internal class ProjectParticipantsVmGetAllParticipantsBatchClosure2x1(
    private val profile: TD_MemberProfile,
    private val vm: ProjectParticipantsVm,
    private val externalPermissions: ProjectExternalRolePermissions,
    private val tags: List<ProjectParticipantTag>
) : suspend (CoroutineScope) -> ExistingProjectParticipant {

    override suspend fun invoke(scope: CoroutineScope): ExistingProjectParticipant {
        // A null external flag is treated like false, so such profiles get no rights; the second
        // constructor argument is null in both branches.
        return if (profile.external == true) {
            val externalRights = vm.projectExternalUserRights(profile, externalPermissions)
            ExistingProjectParticipant(profile, null, tags, externalRights)
        } else {
            ExistingProjectParticipant(profile, null, tags, null)
        }
    }

}
