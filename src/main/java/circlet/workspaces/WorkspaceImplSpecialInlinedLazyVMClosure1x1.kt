/*
 * Each call builds a new NavBarProjectsVMImpl scoped to the workspace's lifetime, using its client
 * and the current user's meID.
 */
package circlet.workspaces

import circlet.projects.NavBarProjectsVMImpl
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure1x1(private val workspace: WorkspaceImpl) : Function0<NavBarProjectsVMImpl> {
    override fun invoke(): NavBarProjectsVMImpl =
        NavBarProjectsVMImpl(workspace.lifetime, workspace.client, workspace.meID)
}
