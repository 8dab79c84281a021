/*
 * Each call returns the optionalFeaturesVM factory's result, given the workspace lifetime, client,
 * feature flags, apiVersionsVm and the workspace itself.
 */
package circlet.workspaces

import circlet.builtin.OptionalFeaturesVM
import circlet.builtin.optionalFeaturesVM
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure8x1(private val workspace: WorkspaceImpl) : Function0<OptionalFeaturesVM> {
    override fun invoke() = optionalFeaturesVM(workspace.lifetime, workspace.client, workspace.featureFlags, workspace.apiVersionsVm, workspace)
}
