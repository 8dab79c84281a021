package com.intellij.space.gateway.web.flow

import com.intellij.space.components.SpaceAuthorization
import com.intellij.space.gateway.client.SpaceGatewayApi
import com.intellij.space.gateway.client.SpaceGatewayApiImpl
import com.intellij.space.gateway.token.SpaceGatewayTokenProvider
import libraries.coroutines.extra.Lifetime

/**
 * The API of one connection opened from a link, authorised by the link's one-time code.
 */
object SpaceGatewaySingleConnection {
  /**
   * Exchanges [authCode] for an access token of [server]; the API is for use while [lifetime] lives.
   */
  suspend fun authorize(lifetime: Lifetime, server: String, authCode: String?): SpaceGatewayApi {
    // Refuses to start once the lifetime has ended.
    check(lifetime.isTerminated.not()) { "Connection is closed" }
    // A missing code throws IllegalArgumentException before any call to the server.
    val token = SpaceAuthorization.exchangeCode(server, authCode ?: throw IllegalArgumentException("The link has no authorisation code"))
    // The API always gets the same token; it is never refreshed.
    return SpaceGatewayApiImpl(server, object : SpaceGatewayTokenProvider {
      override suspend fun getToken(): String = token
    })
  }
}
