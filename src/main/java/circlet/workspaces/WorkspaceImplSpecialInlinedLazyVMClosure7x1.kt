/*
 * Each call returns the permissionsVm factory's result for the workspace lifetime, meID and
 * client, plus the workspace's orgSettingsVm.
 */
package circlet.workspaces

import circlet.permissions.PermissionsVm
import circlet.permissions.permissionsVm
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure7x1(private val workspace: WorkspaceImpl) : Function0<PermissionsVm> {
    override fun invoke() = permissionsVm(workspace.lifetime, workspace.meID, workspace.client, workspace.orgSettingsVm)
}
