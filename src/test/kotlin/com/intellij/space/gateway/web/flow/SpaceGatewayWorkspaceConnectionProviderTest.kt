package com.intellij.space.gateway.web.flow

import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.jetbrains.gateway.api.ConnectionRequestor
import com.jetbrains.gateway.api.CustomConnectionFrameContext
import com.jetbrains.gateway.thinClientLink.LinkedClientManager
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import javax.swing.JLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.swing.Swing
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.DevEnvStandIn
import stubs.server.StubServer

class SpaceGatewayWorkspaceConnectionProviderTest {
  private val server = StubServer(0).start()
  private val devEnvs = DevEnvStandIn(server, stepMillis = 100).start()

  @AfterEach
  fun stop() {
    devEnvs.stop()
    server.stop()
  }

  @Test
  fun `P12 a first-version link wakes the dev environment and connects`() = runBlocking {
    val auth = "${server.url}/oauth/auth?response_type=code&client_id=space-gateway&redirect_uri=http://127.0.0.1/&state=link"
    // HttpClient.newHttpClient() does not follow redirects, so the redirect's Location header is
    // read here. The code is the text after "code=" up to the next '&', or up to the end if there
    // is none.
    val code = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(auth)).build(), HttpResponse.BodyHandlers.discarding())
      .headers().firstValue("Location").get().substringAfter("code=").substringBefore('&')
    // The workspace is given as Hibernated, so connecting must first wake it before the client can
    // connect.
    val parameters = mapOf("type" to "space", "apiUrl" to server.url, "wsId" to "de2", "wsStatus" to "Hibernated", "wsNumber" to "2",
                           "pKey" to "DEMO", "pName" to "Demo", "ideTypeId" to "IU", "ideBuild" to "241.18034.62", "code" to code)
    val handle = SpaceGatewayWorkspaceConnectionProvider().connect(parameters, ConnectionRequestor.Link)!!
    val status = withContext(Dispatchers.Swing) {
      // The status label is taken as the second child of the created component, so a change in
      // that layout breaks this cast.
      handle.customComponentProvider(handle.lifetime)!!.createComponent(object : CustomConnectionFrameContext {
        override val hideToTrayPossibility = CustomConnectionFrameContext.HideToTrayPossibility.Impossible
        override fun openGateway() {}
      }).components[1] as JLabel
    }

    val connected = SpaceGatewayBundle.message("dev.env.open.in.ide.status.client.connected")
    // Polls every 50 ms; if the label never shows the connected message, withTimeout fails the
    // test after 30 seconds.
    withTimeout(30_000) { while (status.text != connected) delay(50) }
    handle.terminate()
    // Ending the handle must also end the linked thin client, which is seen when the manager's
    // client list empties.
    withTimeout(10_000) { while (LinkedClientManager.getInstance().clients.isNotEmpty()) delay(50) }
  }
}
