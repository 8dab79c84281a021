/*
 * Each call delegates to the createMentionResolver extension on the workspace and returns its
 * result unchanged.
 */
package circlet.workspaces

import circlet.completion.MentionResolver
import circlet.completion.createMentionResolver
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure19x1(private val workspace: WorkspaceImpl) : Function0<MentionResolver> {
    override fun invoke() = workspace.createMentionResolver()
}
