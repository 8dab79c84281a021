/*
 * Pairs an internal SSH connection with the proxy-jump connection used alongside it.
 */
package circlet.rd.api

data class WorkspaceSshConnectionParams(
    val internalConnection: RdSshConnection,
    val proxyJump: RdSshConnection
)
