package com.intellij.space.gateway

import circlet.rd.api.RdWorkspaceState
import com.intellij.space.gateway.client.SpaceGatewayApi
import com.intellij.space.gateway.client.data.RdWorkspace
import com.intellij.space.gateway.client.data.status
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

object SpaceGatewayRdConnectionUtils {
  /**
   * These states can be woken up with an activation request.
   */
  private val activatable = setOf(RdWorkspaceState.Hibernated, RdWorkspaceState.Hibernating, RdWorkspaceState.Inactive)

  /**
   * From these states the environment never becomes Active, so waiting would hang.
   */
  private val broken = setOf(RdWorkspaceState.Deleting, RdWorkspaceState.Deleted, RdWorkspaceState.Failed, RdWorkspaceState.FailedToStart)

  /**
   * Activates the dev environment if it sleeps and waits until it is Active, telling [onStatus]
   * each status it passes; a deleted or failed one ends the wait with an error.
   */
  suspend fun ensureDevEnvActivated(api: SpaceGatewayApi, devEnv: StateFlow<RdWorkspace>, onStatus: (RdWorkspaceState) -> Unit) {
    // Ensures activation is asked for once, even if the state stays Hibernated over several polls.
    var activationRequested = false
    // A StateFlow keeps only the latest value, so onStatus may miss statuses that pass between
    // reads. An unknown state name throws from status.
    devEnv.first { workspace ->
      val status = workspace.status
      onStatus(status)
      if (status in broken) throw IllegalStateException("Dev environment ${workspace.id} is ${status.presentationName}")
      if (status in activatable && !activationRequested) {
        api.activateWorkspace(workspace.id)
        activationRequested = true
      }
      status == RdWorkspaceState.Active
    }
  }
}
