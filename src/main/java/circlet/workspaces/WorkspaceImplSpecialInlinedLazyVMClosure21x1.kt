/*
 * Each call builds a new ServerMentionPatternResolver that is given the whole workspace as its
 * only argument.
 */
package circlet.workspaces

import circlet.completion.references.ServerMentionPatternResolver
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure21x1(private val workspace: WorkspaceImpl) : Function0<ServerMentionPatternResolver> {
    override fun invoke() = ServerMentionPatternResolver(workspace)
}
