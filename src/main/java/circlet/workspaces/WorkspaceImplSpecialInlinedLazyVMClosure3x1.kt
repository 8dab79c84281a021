/*
 * Each call builds a new OrgVm from the workspace's lifetime, server, settings and client.
 */
package circlet.workspaces

import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure3x1(private val workspace: WorkspaceImpl) : Function0<OrgVm> {
    override fun invoke(): OrgVm =
        OrgVm(workspace.lifetime, workspace.server, workspace.settings, workspace.client)
}
