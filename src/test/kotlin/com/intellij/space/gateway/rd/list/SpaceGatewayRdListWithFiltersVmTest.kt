/*
 * Loads SpaceGatewayRdListWithFiltersVm over a workspace on a StubServer whose DevEnvStandIn holds
 * the dev environments, then checks grouping and filtering, state changes made on the server, and
 * connecting through the relay. loadedList builds the view model on Swing and polls every 50 ms
 * until the list has loaded. Each test gets new servers and a new lifetime, ended in stop.
 */
package com.intellij.space.gateway.rd.list

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.rd.api.RdWorkspaceState
import circlet.workspaces.WorkspaceImpl
import com.intellij.space.gateway.SpaceGatewayContext
import com.jetbrains.gateway.thinClientLink.LinkedClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.swing.Swing
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.DevEnvStandIn
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertIs

class SpaceGatewayRdListWithFiltersVmTest {
  private val server = StubServer(0).start()
  private val devEnvs = DevEnvStandIn(server, stepMillis = 100).start()
  private val lifetime = LifetimeSource()

  @AfterEach
  fun stop() {
    lifetime.terminate()
    devEnvs.stop()
    server.stop()
  }

  /** The list as the signed-in tab opens it, loaded. */
  private suspend fun loadedList(): SpaceGatewayRdListWithFiltersVm {
    val token = server.auth.issueToken()
    val client = KCircletClient(lifetime, server.url, object : TokenSource {
      override suspend fun token() = TokenInfo(token)
    })
    val workspace = WorkspaceImpl(lifetime, server.url, client)
    val vm = withContext(Dispatchers.Swing) { SpaceGatewayRdListWithFiltersVm(lifetime, SpaceGatewayContext, workspace) }
    withTimeout(20_000) { while (vm.rdListVm.isLoading.value) delay(50) }
    return vm
  }

  @Test
  fun `P6 my dev environments are listed by repository and filtered by name and state`() = runBlocking {
    val vm = loadedList()

    val names = withContext(Dispatchers.Swing) {
      // Groups the current dev environment view models by repository, bound to the test's
      // lifetime.
      val groups = vm.personalWorkspacesVm.group(lifetime, vm.rdListVm.devEnvVms.value)
      val filter = FilterRepositoryDevEnvVms(SpaceGatewayContext, vm.personalWorkspacesVm)
      // The filter takes a Lifetimed, so the test's lifetime is wrapped in one.
      val lifetimed = object : Lifetimed {
        override val lifetime = this@SpaceGatewayRdListWithFiltersVmTest.lifetime
      }
      // Flattens the filtered groups into display names, sorted so the order of groups does not
      // matter.
      fun shown(f: SpaceGatewayRdListFilter) = filter(lifetimed, groups, f).flatMap { g -> g.workspaceVms.map { it.name.value } }.sorted()
      // No filter, the text "DEMO", and hiding stopped environments.
      listOf(shown(SpaceGatewayRdListFilter()), shown(SpaceGatewayRdListFilter("DEMO")), shown(SpaceGatewayRdListFilter(showStopped = false)))
    }

    // The display name of demo-main adds its branch to its name.
    val main = "demo-main on branch 'main'"
    // "DEMO" drops tools-release, and hiding stopped ones leaves only demo-main, so demo-login and
    // tools-release count as stopped.
    assertEquals(listOf(listOf("demo-login", main, "tools-release"), listOf("demo-login", main), listOf(main)), names)
  }

  @Test
  fun `a listed dev environment shows the state that the server moves it to`() = runBlocking {
    val vm = loadedList()
    val row = withContext(Dispatchers.Swing) { vm.personalWorkspacesVm.group(lifetime, vm.rdListVm.devEnvVms.value) }
      .flatMap { it.workspaceVms }.single { it.devEnv.value.name == "demo-login" }
    assertEquals(RdWorkspaceState.Hibernated, row.state.value)

    // The state is changed in the store directly; the row has to follow it without any call from
    // the test.
    devEnvs.store.activate(devEnvs.store.all().single { it.name == "demo-login" }.id)

    // Polls every 50 ms for up to twenty seconds until the row reports Active.
    withTimeout(20_000) { while (row.state.value != RdWorkspaceState.Active) delay(50) }
  }

  @Test
  fun `P7 connecting reaches Connected through the relay, and quitting ends the client`() = runBlocking {
    val connectVm = loadedList().rdListVm.devEnvVms.value.single { it.devEnv.value.name == "demo-main" }.connectVm
    withContext(Dispatchers.Swing) { connectVm.connect() }
    // Connecting may take up to thirty seconds before Connected is reached.
    withTimeout(30_000) { while (connectVm.connectionStatus.value !is SpaceGatewayRdListConnectVm.ConnectionState.Connected) delay(50) }
    // Connected alone is not enough: the test also waits until some relay session has carried
    // bytes from the gateway.
    withTimeout(10_000) { while (devEnvs.relay.sessions.sumOf { it.bytesFromGateway.get() } == 0L) delay(50) }

    withContext(Dispatchers.Swing) { (connectVm.connectionStatus.value as SpaceGatewayRdListConnectVm.ConnectionState.Connected).quitAction() }

    // The status is Disconnected as soon as quitAction returns, while the linked client ends
    // later, hence the poll below.
    assertIs<SpaceGatewayRdListConnectVm.ConnectionState.Disconnected>(connectVm.connectionStatus.value)
    withTimeout(10_000) { while (LinkedClientManager.getInstance().clients.isNotEmpty()) delay(50) }
  }
}
