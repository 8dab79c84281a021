/*
 * HTTP API for workspaces under "rd/workspaces", with every endpoint hidden; each suspend call
 * takes a WorkspaceIdentifier, GETs return connection info or details, POSTs trigger actions.
 */
package circlet.rd.api

import circlet.platform.api.Api
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDoc

@HttpApi(resource = "rd/workspaces", hideAllEndpoints = true)
interface RdWorkspaceHttpService : Api {
    /**
     * `version` may be null, and no defaults are declared for any parameter.
     */
    @HttpApiDoc("Returns the JB Gateway connection info associated with the workspace if present")
    @Http.Get("gateway-connection")
    @DefaultParameterValues(params = [])
    suspend fun gatewayConnectionInfo(workspace: WorkspaceIdentifier, version: String?): RdGatewayConnectionInfo

    /**
     * Mapped to "/", the root of the "rd/workspaces" resource, and returns the workspace without
     * references.
     */
    @Http.Get("/")
    @DefaultParameterValues(params = [])
    suspend fun workspaceDetails(workspace: WorkspaceIdentifier): RdWorkspaceWithoutRefs

    /**
     * Returns Unit, so a caller learns only that the call completed.
     */
    @HttpApiDoc("Activate workspace")
    @Http.Post("activate-workspace", displayName = "Activate workspace")
    @DefaultParameterValues(params = [])
    suspend fun activateWorkspace(workspace: WorkspaceIdentifier)

    /**
     * Same shape as activateWorkspace: a POST with only the workspace identifier and no result.
     */
    @HttpApiDoc("Restart workspace")
    @Http.Post(path = "restart-workspace", displayName = "Restart workspace")
    @DefaultParameterValues(params = [])
    suspend fun restartWorkspace(workspace: WorkspaceIdentifier)
}
