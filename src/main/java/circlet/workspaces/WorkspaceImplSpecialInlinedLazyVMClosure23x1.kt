/*
 * Each call builds a SearchVm, passing workspace.me itself but only the current value of
 * preferredLanguage.
 */
package circlet.workspaces

import circlet.gotoEverything.SearchVm
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure23x1(private val workspace: WorkspaceImpl) : Function0<SearchVm> {
    override fun invoke() = SearchVm(workspace.lifetime, workspace.client, workspace.me, workspace.preferredLanguage.value, workspace.featureFlags)
}
