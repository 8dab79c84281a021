/*
 * Each call builds an OrgSettingsVmImpl, exposed as OrgSettingsVm, from apiVersionsVm, client and
 * lifetime.
 */
package circlet.workspaces

import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure6x1(private val workspace: WorkspaceImpl) : Function0<OrgSettingsVm> {
    override fun invoke(): OrgSettingsVm = OrgSettingsVmImpl(workspace.apiVersionsVm, workspace.client, workspace.lifetime)
}
