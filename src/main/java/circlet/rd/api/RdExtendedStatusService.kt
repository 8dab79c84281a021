/*
 * Declares an API for watching a workspace's state and its message.
 */
package circlet.rd.api

import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel

import libraries.coroutines.extra.LifetimeSource

public interface RdExtendedStatusService : Api {

    /**
     * Returns a channel for the given workspace id whose initial value and updates are both
     * nullable WorkspaceStateWithMessage.
     */
    public suspend fun workspaceStateMessage(lifetime: LifetimeSource, workspaceId: String): InitializedChannel<WorkspaceStateWithMessage?, WorkspaceStateWithMessage?>
}
