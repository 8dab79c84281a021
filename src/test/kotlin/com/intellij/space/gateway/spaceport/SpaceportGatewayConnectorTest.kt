/*
 * Builds SpaceportGatewayConnector as the host does, signs it in at a StubServer through its own
 * sign-in view, and checks the dev environment list, the create form, and which settings hold the
 * server. signIn needs the connector's view before authorize, which takes the view's component,
 * then waits for Connected and returns the workspace component's workspace. stop signs out first,
 * then ends both lifetimes, then stops devEnvs and the server.
 */
package com.intellij.space.gateway.spaceport

import circlet.workspaces.Workspace
import com.intellij.space.gateway.SpaceGatewayConnectionStatus
import com.intellij.space.gateway.messages.SpaceportGatewayBundle
import com.intellij.space.gateway.rd.list.SpaceGatewayRdListWithFiltersVm
import com.intellij.space.gateway.rd.list.value
import com.intellij.space.gateway.spaceport.devEnv.createDevEnv.SpaceportCreateDevEnvVm
import com.intellij.space.gateway.spaceport.devEnv.createDevEnv.SpaceportCreateDevEnvVmImpl
import com.intellij.space.gateway.ui.SpaceGatewayConnectorView
import com.intellij.space.settings.SpaceSettings
import com.intellij.space.spaceport.settings.SpaceportSettings
import com.jetbrains.gateway.api.GatewayConnectorAction
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.nio.file.Files
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.ui
import stubs.server.DevEnvStandIn
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs

/**
 * The spaceport connector as the host creates it: signed in at a server stand-in through its own sign-in view.
 */
class SpaceportGatewayConnectorTest {
  // before the connector: it signs in again from the settings of the home it finds
  init {
    System.setProperty("java.awt.headless", "true")
    System.setProperty("user.home", Files.createTempDirectory("spaceport-test").toString())
  }

  /**
   * Kotlin runs the init block and these initializers in textual order, so the properties above
   * are set before the server and connector exist.
   */
  private val server = StubServer(0).start()
  private val devEnvs = DevEnvStandIn(server, stepMillis = 100).start()
  /**
   * hostLifetime owns the views the connector creates, lifetime the view models built in the
   * tests.
   */
  private val hostLifetime = LifetimeDefinition()
  private val lifetime = LifetimeSource()
  private val connector = SpaceportGatewayConnector()

  @AfterEach
  fun stop() {
    // Signing out comes first, while the server still answers.
    connector.context.connectionService().signOut()
    lifetime.terminate()
    hostLifetime.terminate()
    devEnvs.stop()
    server.stop()
  }

  /** Signs in as a new user does: the connector's view, then the sign-in it starts. */
  private suspend fun signIn(): Workspace {
    // The home is new and holds no saved settings, so the first view is the sign-in view.
    val view = assertIs<SpaceGatewayConnectorView>(connector.createView(hostLifetime))
    connector.context.connectionService().authorize(server.url, view.component) {}
    withTimeout(10_000) { connector.context.connectionService().connectionStatus.first { it is SpaceGatewayConnectionStatus.Connected } }
    // After Connected the workspace component is expected to hold a workspace; !! throws
    // otherwise.
    return connector.context.workspaceComponent().workspace.value!!
  }

  @Test
  fun `P10 the spaceport connector signs in with its own settings and lists my dev environments`(): Unit = runBlocking(ui) {
    // The list uses the connector's own context rather than SpaceGatewayContext.
    val list = SpaceGatewayRdListWithFiltersVm(lifetime, connector.context, signIn())
    withTimeout(20_000) { while (list.rdListVm.isLoading.value) delay(50) }

    assertEquals(listOf("demo-login", "demo-main", "tools-release"), list.rdListVm.devEnvVms.value.map { it.devEnv.value.name }.sorted())
    assertEquals(SpaceportGatewayBundle.message("connector.title"), connector.title)
    // The server is saved in the spaceport settings, while the plain Space settings stay disabled.
    assertEquals(server.url, SpaceportSettings.getInstance().serverSettings.server)
    assertFalse(SpaceSettings.getInstance().serverSettings.enabled)
    // signed in, the connector goes straight to its tab
    assertIs<GatewayConnectorAction>(connector.createView(hostLifetime))
  }

  @Test
  fun `P9 a dev environment is created from the dev configuration chosen, which is remembered`() = runBlocking(ui) {
    val vm = SpaceportCreateDevEnvVmImpl(lifetime, signIn())
    // The batched list is drained with peek and pop until peek gives null, collecting every dev
    // configuration.
    val devConfs = vm.devConfigurationSelector.devConfsBatched.iterator()
    val listed = buildList { while (devConfs.peek() != null) add(devConfs.pop()) }
    assertEquals(listOf("dc1", "dc2"), listed.map { it.id })

    vm.devConfigurationSelector.selected.value = listed.first()
    vm.envName.value = "from-dc1"
    // createDevEnv is called with the first configuration and the name from-dc1 set.
    val result = vm.createDevEnv()

    val env = devEnvs.store.find(assertIs<SpaceportCreateDevEnvVm.CreateWorkspaceResult.Created>(result).devEnv.id)!!
    // The environment takes its project, repository and branch from dc1.
    assertEquals(listOf("from-dc1", "dc1", "DEMO", "demo-app", "main"), listOf(env.name, env.devConfId, env.projectKey, env.repository, env.branch))
    // The chosen configuration is remembered in newDevEnvStorage for the next form.
    assertEquals("dc1", SpaceportSettings.getInstance().newDevEnvStorage.devConfig)
  }
}
