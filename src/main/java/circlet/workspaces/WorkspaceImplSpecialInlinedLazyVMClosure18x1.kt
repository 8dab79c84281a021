/*
 * Each call builds a new StandardCompletionVm that takes the whole workspace as its only argument.
 */
package circlet.workspaces

import circlet.completion.StandardCompletionVm
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure18x1(private val workspace: WorkspaceImpl) : Function0<StandardCompletionVm> {
    override fun invoke() = StandardCompletionVm(workspace)
}
