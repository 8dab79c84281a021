/*
 * Each call builds a PredefinedMentionsResolver that depends only on the workspace client, not on
 * its lifetime.
 */
package circlet.workspaces

import circlet.completion.mentions.PredefinedMentionsResolver
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure22x1(private val workspace: WorkspaceImpl) : Function0<PredefinedMentionsResolver> {
    override fun invoke() = PredefinedMentionsResolver(workspace.client)
}
