package circlet.workspaces

import kotlin.jvm.functions.Function0

/**
 * Builds the org settings view model and reads workspace.apiVersionsVm, so that one is created
 * first.
 */
class WorkspaceImplSpecialInlinedLazyVMClosure6x1(private val workspace: WorkspaceImpl) : Function0<OrgSettingsVM> {
    override fun invoke(): OrgSettingsVM = OrgSettingsVmImpl(workspace.apiVersionsVm, workspace.client, workspace.lifetime)
}
