/*
 * Each call gets an ApiVersionsVm through fromSettingsOrFetch, handing it the workspace lifetime,
 * its settings and the workspace.
 */
package circlet.workspaces

import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure2x1(private val workspace: WorkspaceImpl) : Function0<ApiVersionsVm> {
    override fun invoke(): ApiVersionsVm =
            ApiVersionsVm.fromSettingsOrFetch(workspace.lifetime, workspace.settings, workspace)
}
