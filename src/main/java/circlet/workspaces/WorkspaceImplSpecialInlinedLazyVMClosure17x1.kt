/*
 * Each call builds an EmojiUsageReporter that gets the workspace client plus the client's own
 * persistence store.
 */
package circlet.workspaces

import circlet.completion.emojis.EmojiUsageReporter
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure17x1(private val workspace: WorkspaceImpl) : Function0<EmojiUsageReporter> {
    override fun invoke() = EmojiUsageReporter(workspace.client, workspace.lifetime, workspace.client.persistence)
}
