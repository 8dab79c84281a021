package com.intellij.space.gateway.web.flow.v2

import com.jetbrains.gateway.api.ConnectionRequestor
import com.jetbrains.gateway.thinClientLink.LinkedClientManager
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.DevEnvStandIn
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class SpaceOpenInIdeConnectionProviderTest {
  private val server = StubServer(0).start()
  private val devEnvs = DevEnvStandIn(server, stepMillis = 100).start()
  private val lifetime = LifetimeSource()

  @AfterEach
  fun stop() {
    lifetime.terminate()
    devEnvs.stop()
    server.stop()
  }

  /** A one-time code, as the server puts it in the links it gives. */
  private fun code(): String {
    val auth = "${server.url}/oauth/auth?response_type=code&client_id=space-gateway&redirect_uri=http://127.0.0.1/&state=link"
    // The default client does not follow the redirect, so the code is read from its Location
    // header.
    val location = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(auth)).build(), HttpResponse.BodyHandlers.discarding())
      .headers().firstValue("Location").get()
    return location.substringAfter("code=").substringBefore('&')
  }

  /**
   * The getter reads the captured variable on each call, so callers see the latest stage, or null
   * before the first update arrives.
   */
  private fun open(code: String): Pair<SpaceOpenInIdeConnectionHandle, () -> ConnectionStage?> = runBlocking {
    val parameters = mapOf("type" to "space", "newui" to "true", "spaceInstance" to server.url, "workspaceId" to "de1", "wsStatus" to "Active",
                           "wsNumber" to "1", "pKey" to "DEMO", "pName" to "Demo", "ideTypeId" to "IU", "ideBuild" to "241.18034.62", "code" to code)
    // connect must return this handle type for stageUpdates to be reachable; any other result
    // fails the test with a ClassCastException.
    val handle = SpaceOpenInIdeConnectionProvider().connect(parameters, ConnectionRequestor.Link) as SpaceOpenInIdeConnectionHandle
    var stage: ConnectionStage? = null
    handle.stageUpdates(lifetime) { stage = it }
    handle to { stage }
  }

  @Test
  fun `P11 a link opens the flow and connects, and closing ends the client`() = runBlocking {
    val (handle, stage) = open(code())
    // Polls the latest stage every 50 ms, for at most 30 seconds.
    withTimeout(30_000) { while (stage() != ConnectionStage.Connected) delay(50) }

    handle.terminate()
    withTimeout(10_000) { while (LinkedClientManager.getInstance().clients.isNotEmpty()) delay(50) }
  }

  @Test
  fun `a refused code fails the sign-in with the server's reason, without retry`() = runBlocking {
    // The stub server never issued "nope", so it refuses this code.
    val (handle, stage) = open("nope")
    // withTimeout yields the block's last expression: the stage read again once the loop sees
    // Failed.
    val failed = withTimeout(10_000) { while (stage() !is ConnectionStage.Failed) delay(50); stage() as ConnectionStage.Failed }

    assertEquals("The authorization code is invalid or expired", failed.errorDescription)
    // A refused code must not offer a retry.
    assertFalse(handle.isRetryAvailable())
    handle.terminate()
  }
}
