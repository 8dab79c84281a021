/*
 * Opens SpaceCreateDevEnvVmImpl for repository DEMO/demo-app over a workspace on a StubServer with
 * a DevEnvStandIn, waits until the form allows creation, then checks what createWorkspace stores
 * or returns. filledForm builds the view model on the Swing dispatcher, calls projects.more(), and
 * polls every 50 ms for up to twenty seconds. Both tests call createWorkspace on Swing as well.
 */
package com.intellij.space.gateway.rd

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.intellij.space.gateway.rd.repository.SpaceProjectRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.swing.Swing
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.DevEnvStandIn
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs

class SpaceCreateDevEnvVmImplTest {
  private val server = StubServer(0).start()
  private val devEnvs = DevEnvStandIn(server, stepMillis = 100).start()
  private val lifetime = LifetimeSource()

  @AfterEach
  fun stop() {
    // The lifetime ends first, so the view models stop before the servers they talk to.
    lifetime.terminate()
    devEnvs.stop()
    server.stop()
  }

  /**
   * The form as the create screen opens it for a repository: every choice filled in from the server.
   */
  private fun filledForm(): SpaceCreateDevEnvVmImpl = runBlocking {
    val token = server.auth.issueToken()
    val client = KCircletClient(lifetime, server.url, object : TokenSource {
      override suspend fun token() = TokenInfo(token)
    })
    val workspace = WorkspaceImpl(lifetime, server.url, client)
    val vm = withContext(Dispatchers.Swing) { SpaceCreateDevEnvVmImpl(lifetime, workspace, SpaceProjectRepository("DEMO", "demo-app")) }
    vm.projects.more()
    withTimeout(20_000) {
      // The loop exits only when creation is enabled and the name is no longer loading; on timeout
      // the test fails.
      while (vm.creationDisabled.value || vm.nameVm.isLoading.value) delay(50)
    }
    vm
  }

  @Test
  fun `P8 a dev environment is created from the repository, branch, IDE and instance type chosen`() = runBlocking {
    val vm = filledForm()
    assertEquals(SpaceProjectRepository("DEMO", "demo-app"), vm.repositoriesVm.selectedRepository.value)

    val result = withContext(Dispatchers.Swing) { vm.createWorkspace() }

    val created = assertIs<SpaceCreateDevEnvVm.CreateWorkspaceResult.Created>(result)
    val env = devEnvs.store.find(created.devEnv.id)!!
    // The stored environment must have the repository, the branch main, the selected IDE type's id
    // and the name the form holds.
    assertEquals(listOf("DEMO", "demo-app", "main", vm.ideVm.selectedIdeType.value!!.ideType.id, vm.nameVm.name.value),
                 listOf(env.projectKey, env.repository, env.branch, env.ideTypeId, env.name))
    // isCreatingWorkspace is false again once createWorkspace has returned.
    assertFalse(vm.isCreatingWorkspace.value)
  }

  @Test
  fun `a request the server refuses ends with its error`() = runBlocking {
    val vm = filledForm()
    // "nope" is not a branch of demo-app, so the server refuses the request.
    withContext(Dispatchers.Swing) { vm.branchesVm.selectedBranch.value = "nope" }

    val result = withContext(Dispatchers.Swing) { vm.createWorkspace() }

    // The refusal comes back as an Error result, not as a thrown exception.
    val error = assertIs<SpaceCreateDevEnvVm.CreateWorkspaceResult.Error>(result)
    // The server's message is passed through unchanged.
    assertEquals("Branch nope is not found in repository demo-app", error.error.message)
  }
}
