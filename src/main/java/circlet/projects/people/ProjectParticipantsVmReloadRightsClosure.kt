/*
 * A suspend closure that reads the view model's last loaded external role permissions and stores
 * the participant's recomputed external rights in its property.
 */
package circlet.projects.people

import kotlinx.coroutines.CoroutineScope
import runtime.reactive.LoadingValue

// Recomputes the external rights of a participant from the last loaded external role permissions.
internal class ProjectParticipantsVmReloadRightsClosure(
    private val projectParticipant: ExistingProjectParticipant,
    private val vm: ProjectParticipantsVm
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rightsProp = projectParticipant.externalRights
        // The participant must have a profile here, or this line throws.
        val profile = projectParticipant.profile!!

        val lastLoaded = vm.externalRolePermissions.lastLoaded.value
        // Any state other than Loaded becomes null, and the !! below then throws, so this must run
        // only after permissions have loaded.
        val externalRolePermissions = if (lastLoaded is LoadingValue.Loaded) lastLoaded.value else null
        val newRight =
            vm.projectExternalUserRights(profile, externalRolePermissions!!)
        rightsProp.value = newRight
    }
}
