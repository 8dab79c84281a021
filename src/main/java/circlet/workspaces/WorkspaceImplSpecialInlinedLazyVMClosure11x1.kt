/*
 * Each call builds a new ChannelStatusBadgeCache bound to the workspace's lifetime and its client.
 */
package circlet.workspaces

import circlet.m2.channel.status.ChannelStatusBadgeCache
import kotlin.jvm.functions.Function0

class WorkspaceImplSpecialInlinedLazyVMClosure11x1(private val workspace: WorkspaceImpl) : Function0<ChannelStatusBadgeCache> {
    override fun invoke() = ChannelStatusBadgeCache(workspace.lifetime, workspace.client)
}
