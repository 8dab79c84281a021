/*
 * Each call builds a new ChatIndicatorVm from the workspace's lifetime, client and meID.
 */
package circlet.workspaces

import circlet.m2.ChatIndicatorVm
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure24x1(private val workspace: WorkspaceImpl) : Function0<ChatIndicatorVm> {
    override fun invoke() = ChatIndicatorVm(workspace.lifetime, workspace.client, workspace.meID)
}
