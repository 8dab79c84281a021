/*
 * Turns the step-by-step state of a SpaceConnectionFlow into the dev-environment status that a
 * link's connection frame shows. The connection flow is built from the link's connection data. A
 * private coroutine scope, cancelled when the given lifetime ends, keeps the mapped status flow
 * running. Workspace and project info are rebuilt from the link's data on each read. The workspace
 * state comes from the latest activation status when there is one.
 */
package com.intellij.space.gateway.web.flow

import circlet.rd.api.RdWorkspaceState
import com.intellij.space.gateway.client.data.PR_Project
import com.intellij.space.gateway.client.data.RdWorkspace
import com.intellij.space.gateway.connection.SpaceConnectionFlow
import com.intellij.space.gateway.web.flow.SpaceGatewayOpenInIdeStatusVm.Status
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionData
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import libraries.coroutines.extra.LifetimeSource

/**
 * A connection opened from a link (first version of the flow): the connection of
 * [SpaceConnectionFlow], seen as the dev environment's status.
 */
class SpaceGatewayOpenInIdeFlow(lifetime: LifetimeSource, private val data: AuthorizedConnectionData) : SpaceGatewayOpenInIdeStatusVm {
  /**
   * Which dev environment of which server a connection is to.
   */
  data class Connection(val server: String, val workspaceId: String)

  /**
   * A link's connection with what is needed to open it, the one-time code included.
   */
  class AuthorizedConnectionData(val connection: Connection, val connectionData: SpaceConnectionData)

  /**
   * Built from the link's data. Every status below is derived from its connectionState.
   */
  private val connectionFlow = SpaceConnectionFlow(lifetime, data.connectionData)

  /**
   * Uses the Default dispatcher because the mapping does no UI work. The lifetime callback cancels
   * the scope, and with it the collection behind status.
   */
  private val scope = CoroutineScope(Dispatchers.Default + Job()).also { scope -> lifetime.add { scope.cancel() } }

  override val workspaceInfo: RdWorkspace
    get() = RdWorkspace(data.connectionData.workspaceId, data.connectionData.projectName, workspaceState().name, number = data.connectionData.number)

  override val projectInfo: PR_Project
    get() = PR_Project(data.connectionData.projectKey, data.connectionData.projectKey, data.connectionData.projectName)

  override val devEnvLink: String get() = data.connectionData.workspaceLink

  override val status: StateFlow<Status> =
    connectionFlow.connectionState.map(::toStatus).stateIn(scope, SharingStarted.Eagerly, toStatus(connectionFlow.connectionState.value))

  private fun workspaceState(): RdWorkspaceState =
    (connectionFlow.connectionState.value as? SpaceConnectionState.Activation)?.workspaceStatus ?: data.connectionData.state

  private fun toStatus(state: SpaceConnectionState): Status = when (state) {
    is SpaceConnectionState.Authorising -> Status.ConnectingToDevEnv
    is SpaceConnectionState.Activation -> when (val workspaceStatus = state.workspaceStatus ?: data.connectionData.state) {
      // No wake-up action while activation is still running. Only ActivationFailed on a sleeping
      // environment offers connectionFlow::connect.
      RdWorkspaceState.Hibernated -> Status.DevEnvState.Hibernated(null)
      else -> Status.DevEnvState.InProgress(workspaceStatus)
    }
    is SpaceConnectionState.Connecting -> Status.ConnectingToJetBrainsClient
    is SpaceConnectionState.Connected -> Status.Connected
    // a failed activation of a sleeping dev environment may be tried again
    is SpaceConnectionState.ActivationFailed ->
      if (workspaceState() == RdWorkspaceState.Hibernated) Status.DevEnvState.Hibernated(connectionFlow::connect) else Status.DevEnvState.Failed
    is SpaceConnectionState.Failed, is SpaceConnectionState.Disconnected -> Status.DevEnvState.Failed
  }
}
