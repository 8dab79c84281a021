package com.intellij.space.gateway.connection

import circlet.rd.gateway.sidecar.api.GwToSidecarMessage

/**
 * Measures the round trip to the sidecar: pings go out over the relay, their pongs come back
 * with the ping's timestamp.
 */
class NetworkLatencyTracker(private val relay: GatewayRelayConnection) {
  /**
   * Written by the pong handler and read by the latency logger.
   */
  @Volatile
  var lastLatencyMs: Long? = null
    private set

  suspend fun ping() {
    relay.send(GwToSidecarMessage.Ping(System.currentTimeMillis()))
  }

  fun handlePong(timestamp: Long) {
    // Round trip measured against this machine's clock only, since the ping's timestamp was taken
    // here.
    lastLatencyMs = System.currentTimeMillis() - timestamp
  }
}
