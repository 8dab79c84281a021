/*
 * The four states the connection service publishes; Connecting carries a cancel callback and
 * Connected carries the ready API client.
 */
package com.intellij.space.gateway

import com.intellij.space.gateway.client.SpaceGatewayApi

sealed class SpaceGatewayConnectionStatus {
  object Disconnected : SpaceGatewayConnectionStatus()

  class Connecting(val server: String, val cancel: () -> Unit) : SpaceGatewayConnectionStatus()

  class ConnectingError(val error: String) : SpaceGatewayConnectionStatus()

  class Connected(val server: String, val api: SpaceGatewayApi) : SpaceGatewayConnectionStatus()
}
