/*
 * Each call returns the result of the featureFlagsVm factory function for the workspace's lifetime
 * and client, typed as FeatureFlagsVm.
 */
package circlet.workspaces

import circlet.permissions.FeatureFlagsVm
import circlet.permissions.featureFlagsVm
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure5x1(private val workspace: WorkspaceImpl) : Function0<FeatureFlagsVm> {
    override fun invoke(): FeatureFlagsVm = featureFlagsVm(workspace.lifetime, workspace.client)
}
