/*
 * Declares a suspending lookup of a workspace's connection data, possibly null.
 */
package circlet.rd.api.fleet

import circlet.platform.api.Api

interface FleetWorkspaceService : Api {
    suspend fun getConnectionData(workspaceId: String): String?
}
