/*
 * Couples a workspace state with a text message, marked for API serialization.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class WorkspaceStateWithMessage(
    val state: RdWorkspaceState,
    val message: String
)
