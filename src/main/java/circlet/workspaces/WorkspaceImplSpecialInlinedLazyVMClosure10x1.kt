/*
 * Each call builds a new UserStatusBadgeCacheV2 from the workspace's meID, client and
 * apiVersionsVm.
 */
package circlet.workspaces

import circlet.app.UserStatusBadgeCacheV2
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure10x1(private val workspace: WorkspaceImpl) : Function0<UserStatusBadgeCacheV2> {
    override fun invoke() = UserStatusBadgeCacheV2(workspace.meID, workspace.client, workspace.apiVersionsVm)
}
