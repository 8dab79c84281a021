package com.intellij.space.gateway.web.flow

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.gateway.api.ConnectionRequestor
import com.jetbrains.gateway.api.GatewayConnectionHandle
import com.jetbrains.gateway.api.GatewayConnectionProvider
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * Base [com.jetbrains.gateway.api.GatewayConnectionProvider] that keeps track of started connections,
 * so the same connection is not started twice while its handle is alive.
 */
@Suppress("UnstableApiUsage")
abstract class SpaceGatewayOpenInIdeHandlerBase : GatewayConnectionProvider {

  /**
   * Connections whose handles are still alive. While a connection is in here, connect returns null
   * instead of starting it again.
   */
  private val connections = mutableSetOf<SpaceGatewayOpenInIdeFlow.Connection>()

  protected abstract fun buildConnectionData(parameters: Map<String, String>): SpaceGatewayOpenInIdeFlow.AuthorizedConnectionData?

  protected abstract val connectionHandleTitle: String

  final override suspend fun connect(parameters: Map<String, String>, requestor: ConnectionRequestor): GatewayConnectionHandle? {
    // Parameters that give no connection data produce no handle.
    val data = buildConnectionData(parameters) ?: return null
    // A duplicate request is only logged. The existing handle is left running and no second handle
    // is made.
    if (connections.contains(data.connection)) {
      LOG.info("${data.connection} is already started")
      return null
    }
    val clientLifetime = LifetimeDefinition()
    val connectionHandle = SpaceGatewayOpenInIdeConnectionHandle(
      clientLifetime = clientLifetime,
      data = data,
      connectionHandleTitle = connectionHandleTitle
    )
    // the connection is removed from the set once the handle's lifetime terminates
    connections.addUnique(connectionHandle.lifetime, data.connection)
    return connectionHandle
  }

  companion object {
    private val LOG: Logger = Logger.getInstance(SpaceGatewayWorkspaceConnectionProvider::class.java)
  }

}
