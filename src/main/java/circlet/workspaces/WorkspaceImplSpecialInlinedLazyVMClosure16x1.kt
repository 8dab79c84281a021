/*
 * Each call builds a new EmojisCache from the workspace's lifetime, client and API versions view
 * model.
 */
package circlet.workspaces

import circlet.completion.emojis.EmojisCache
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure16x1(private val workspace: WorkspaceImpl) : Function0<EmojisCache> {
    override fun invoke() = EmojisCache(workspace.lifetime, workspace.client, workspace.apiVersionsVm)
}
