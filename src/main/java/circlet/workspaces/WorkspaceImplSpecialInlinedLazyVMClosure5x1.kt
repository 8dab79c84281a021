package circlet.workspaces

import circlet.permissions.featureFlagsVm
import kotlin.jvm.functions.Function0

/**
 * Builds the feature flags view model through featureFlagsVm, scoped to the workspace lifetime.
 */
class WorkspaceImplSpecialInlinedLazyVMClosure5x1(private val workspace: WorkspaceImpl) : Function0<FeatureFlagsVM> {
    override fun invoke(): FeatureFlagsVM = featureFlagsVm(workspace.lifetime, workspace.client)
}
