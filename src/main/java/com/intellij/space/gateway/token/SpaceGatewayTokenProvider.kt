package com.intellij.space.gateway.token

/**
 * Gives the access token for calls to the server.
 */
interface SpaceGatewayTokenProvider {
  /**
   * This is a suspend function, so an implementation may wait before it returns the token.
   */
  suspend fun getToken(): String
}
