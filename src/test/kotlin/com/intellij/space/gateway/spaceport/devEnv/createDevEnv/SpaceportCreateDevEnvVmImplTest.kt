package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.swing.Swing
import kotlinx.coroutines.withContext
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.DevEnvData
import stubs.server.DevEnvStandIn
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertIs

class SpaceportCreateDevEnvVmImplTest {
  private val server = StubServer(0).start()
  private val devEnvs = DevEnvStandIn(server, DevEnvData.load(ObjectMapper(), File("stubs/server/devenv-data.json")), stepMillis = 100).start()
  private val lifetime = LifetimeSource()

  init {
    System.setProperty("user.home", Files.createTempDirectory("spaceport-test").toString())
  }

  @AfterEach
  fun stop() {
    lifetime.terminate()
    devEnvs.stop()
    server.stop()
  }

  @Test
  fun `P9 a dev environment is created from the dev configuration chosen`() = runBlocking {
    val token = server.auth.issueToken()
    val client = KCircletClient(lifetime, server.url, object : TokenSource {
      override suspend fun token() = TokenInfo(token)
    })
    val vm = withContext(Dispatchers.Swing) { SpaceportCreateDevEnvVmImpl(lifetime, WorkspaceImpl(lifetime, server.url, client)) }
    val devConfs = vm.devConfigurationSelector.devConfsBatched.iterator()
    while (devConfs.peek()?.id != "dc1") devConfs.pop()

    val result = withContext(Dispatchers.Swing) {
      vm.devConfigurationSelector.selected.value = devConfs.pop()
      vm.envName.value = "from-dc1"
      vm.createDevEnv()
    }

    val env = devEnvs.store.find(assertIs<SpaceportCreateDevEnvVm.CreateWorkspaceResult.Created>(result).devEnv.id)!!
    assertEquals(listOf("from-dc1", "dc1", "DEMO", "demo-app"), listOf(env.name, env.devConfId, env.projectKey, env.repository))
  }
}
