/*
 * Each call builds a new StarVm from the workspace's lifetime, client and feature flags.
 */
package circlet.workspaces

import circlet.star.StarVm
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure12x1(private val workspace: WorkspaceImpl) : Function0<StarVm> {
    override fun invoke() = StarVm(workspace.lifetime, workspace.client, workspace.featureFlags)
}
