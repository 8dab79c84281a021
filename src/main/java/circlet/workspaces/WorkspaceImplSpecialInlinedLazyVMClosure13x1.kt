/*
 * Each call builds a TiersVm, and the on-prem flag falls back to false when workspace settings is
 * null.
 */
package circlet.workspaces

import circlet.client.api.onPrem
import circlet.tiers.TiersVm
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure13x1(private val workspace: WorkspaceImpl) : Function0<TiersVm> {
    override fun invoke() = TiersVm(workspace.lifetime, workspace.client, workspace.settings?.onPrem ?: false)
}
