/*
 * Each call builds a new FrequentlyUsedEmojisVM from the workspace's client and lifetime, in that
 * order.
 */
package circlet.workspaces

import circlet.m2.FrequentlyUsedEmojisVM
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure15x1(private val workspace: WorkspaceImpl) : Function0<FrequentlyUsedEmojisVM> {
    override fun invoke() = FrequentlyUsedEmojisVM(workspace.client, workspace.lifetime)
}
