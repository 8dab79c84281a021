package com.intellij.space.gateway.client.data

import java.net.URI
import kotlinx.serialization.Serializable

/**
 * How to reach the dev environment's IDE: its own join link and the relay that carries the traffic.
 */
@Serializable
data class RdGatewayConnectionInfo(
  val originalLink: String,
  val relayLink: String,
  val relayAuthData: String,
  val version: String,
) {
  /**
   * The join link the thin client uses: the original one, pointed at the local socket on [port]
   * that forwards to the relay.
   */
  fun thinClientJoinLink(port: Int): URI {
    // Only host and port are replaced. Scheme, user info, path, query and fragment stay.
    val original = URI(originalLink)
    return URI(original.scheme, original.userInfo, "127.0.0.1", port, original.path, original.query, original.fragment)
  }
}
