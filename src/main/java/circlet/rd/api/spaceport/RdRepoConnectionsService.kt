/*
 * Declares suspending calls to create, update, remove and test repository connections; create and
 * update return a nullable reference, and remove is unforced by default.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.Api
import circlet.platform.api.Ref

interface RdRepoConnectionsService : Api {
    suspend fun create(createConnection: RdRepoConnectionInfo): Ref<RdRepoConnection>?

    suspend fun update(updateConnection: RdUpdateRepoConnection): Ref<RdRepoConnection>?

    suspend fun remove(connectionId: String, force: Boolean = false)

    suspend fun testConnection(testConnectionData: RdTestRepoConnection)
}
