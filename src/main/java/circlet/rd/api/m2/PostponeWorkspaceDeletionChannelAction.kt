/*
 * Client-side action context carrying a workspace id; actionId always returns the companion
 * constant Id, whatever the workspaceId.
 */
package circlet.rd.api.m2

import circlet.client.api.mc.ClientSideActionContext
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PostponeWorkspaceDeletionChannelAction(
    val workspaceId: String
) : ClientSideActionContext {

    override val actionId: String
        get() = Id

    companion object {
        const val Id = "PostponeWorkspaceDeletionChannelAction"
    }
}
