/*
 * Drives a subclass of AbstractSpaceGatewayConnectionService, wired to a workspace component with
 * its own settings object, through sign-in, sign-out, cancelling and refusal, and watches its
 * connectionStatus flow. status blocks for up to ten seconds until the flow yields a status that
 * matches the predicate. The init block sets headless mode and a temporary user.home before any
 * test runs, so settings are kept in a new directory.
 */
package com.intellij.space.gateway

import com.intellij.space.components.AbstractSpaceWorkspaceComponent
import com.intellij.space.settings.AbstractSpaceSettings
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.nio.file.Files
import javax.swing.JLabel
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import stubs.server.DevEnvStandIn
import stubs.server.StubServer

class SpaceGatewayConnectionServiceTest {
  /**
   * Both are objects, so their settings state is shared by every test in the same JVM.
   */
  private object TestSettings : AbstractSpaceSettings("test.properties")

  private object TestWorkspaceComponent : AbstractSpaceWorkspaceComponent(TestSettings)

  private class TestConnectionService : AbstractSpaceGatewayConnectionService() {
    override fun workspaceComponent(): AbstractSpaceWorkspaceComponent = TestWorkspaceComponent
  }

  private val service = TestConnectionService()

  init {
    System.setProperty("java.awt.headless", "true")
    System.setProperty("user.home", Files.createTempDirectory("space-gateway-test").toString())
  }

  @AfterTest
  fun dispose() {
    service.dispose()
  }

  private fun status(check: (SpaceGatewayConnectionStatus) -> Boolean): SpaceGatewayConnectionStatus =
    runBlocking { withTimeout(10_000) { service.connectionStatus.first(check) } }

  /** Signs in at a server stand-in with its seeded user, for the length of [block]. */
  private fun signedIn(block: (SpaceGatewayConnectionStatus.Connected) -> Unit) {
    val server = StubServer(0).start()
    val devEnvs = DevEnvStandIn(server).start()
    try {
      // The callback does nothing; the test follows connectionStatus instead.
      service.authorize(server.url, JLabel()) {}
      // The predicate admits only Connected, so the cast holds.
      block(status { it is SpaceGatewayConnectionStatus.Connected } as SpaceGatewayConnectionStatus.Connected)
    }
    finally {
      devEnvs.stop()
      server.stop()
    }
  }

  @Test
  fun `P2 signing in at the server reaches Connected`() = signedIn { connected ->
    assertEquals(connected.server, TestSettings.serverSettings.server)
    assertEquals(true, TestSettings.serverSettings.enabled)
  }

  @Test
  fun `P3 signing out goes back to Disconnected`() = signedIn {
    service.signOut()
    // signOut moves the status to Disconnected and disables the settings.
    status { it is SpaceGatewayConnectionStatus.Disconnected }
    assertEquals(false, TestSettings.serverSettings.enabled)
  }

  @Test
  fun `signing in is Connecting until it is cancelled, then Disconnected`() {
    // a server whose sign-in page never answers
    ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { silentServer ->
      val server = "http://127.0.0.1:${silentServer.localPort}"
      service.authorize(server, JLabel()) {}

      val connecting = status { it is SpaceGatewayConnectionStatus.Connecting }
      assertEquals(server, (connecting as SpaceGatewayConnectionStatus.Connecting).server)
      // Cancelling is done through the Connecting status itself.
      connecting.cancel()
      status { it is SpaceGatewayConnectionStatus.Disconnected }
    }
  }

  @Test
  fun `a refused sign-in is a ConnectingError with the server's reason`() {
    // a server whose sign-in page sends the browser back with an error
    val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    // Reads the query of the authorization request and redirects to its redirect_uri with
    // error=access_denied, passing its state back unchanged.
    refusing.createContext("/oauth/auth") { exchange ->
      val params = exchange.requestURI.rawQuery.split('&').associate {
        it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8)
      }
      exchange.responseHeaders.add("Location", "${params["redirect_uri"]}?error=access_denied&state=${params["state"]}")
      // 302 with length -1 sends the redirect with no body.
      exchange.sendResponseHeaders(302, -1)
      exchange.close()
    }
    refusing.start()
    try {
      service.authorize("http://127.0.0.1:${refusing.address.port}", JLabel()) {}
      val error = status { it is SpaceGatewayConnectionStatus.ConnectingError }
      // The error text is "Sign-in failed: " followed by the error parameter of the redirect.
      assertEquals("Sign-in failed: access_denied", (error as SpaceGatewayConnectionStatus.ConnectingError).error)
    }
    finally {
      // stop(0) stops the server without waiting for open exchanges.
      refusing.stop(0)
    }
  }
}
