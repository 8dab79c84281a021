/*
 * Each call returns whatever the applicationsMenuItemsVm extension produces for this workspace,
 * typed as ApplicationsMenuItemsVm.
 */
package circlet.workspaces

import circlet.applications.extensions.applicationsMenuItemsVm
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure27x1(private val workspace: WorkspaceImpl) : Function0<ApplicationsMenuItemsVm> {
    override fun invoke() = workspace.applicationsMenuItemsVm()
}
