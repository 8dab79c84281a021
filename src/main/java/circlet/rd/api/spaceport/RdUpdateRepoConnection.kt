/*
 * Update request that pairs a connection id and new connection info with a keepAuth flag.
 */
package circlet.rd.api.spaceport

data class RdUpdateRepoConnection(val id: String, val keepAuth: Boolean, val connectionInfo: RdRepoConnectionInfo)
