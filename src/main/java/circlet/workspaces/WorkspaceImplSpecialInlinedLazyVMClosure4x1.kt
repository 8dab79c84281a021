/*
 * Each call builds a ProfileSettingsVM that receives the workspace lifetime, its client and the
 * workspace itself.
 */
package circlet.workspaces

import circlet.settings.ProfileSettingsVM
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure4x1(private val workspace: WorkspaceImpl) : Function0<ProfileSettingsVM> {
    override fun invoke(): ProfileSettingsVM =
        ProfileSettingsVM(workspace.lifetime, workspace.client, workspace)
}
