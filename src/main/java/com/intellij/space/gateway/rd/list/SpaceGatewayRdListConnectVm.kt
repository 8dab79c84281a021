/*
 * Tracks whether one remote workspace may be connected to, drives a connection flow for it and
 * publishes the current connection phase as a reactive property. Each connect call takes the next
 * lifetime from a SequentialLifetimes and builds the flow from a snapshot of the workspace. The
 * flow's stage updates are mapped onto the sealed ConnectionState. Disconnecting clears that
 * sequence and resets the state. While disconnected, workspace state changes keep the
 * allowed-to-connect flag current.
 */
package com.intellij.space.gateway.rd.list

import circlet.platform.client.resolve
import circlet.rd.api.RdFromDevConfiguration
import circlet.rd.api.RdFromDevfile
import circlet.rd.api.RdWorkspaceState
import circlet.rd.api.Rd_Workspace
import circlet.rd.api.getName
import circlet.workspaces.Workspace

import com.intellij.space.gateway.AbstractSpaceGatewayConnectionService
import com.intellij.space.gateway.client.SpaceGatewayApiImpl
import com.intellij.space.gateway.connection.SpaceConnectionFlow
import com.intellij.space.gateway.web.flow.v2.ConnectionStage
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionData

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.nested

import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.mutableProperty
import runtime.reactive.property.map

class SpaceGatewayRdListConnectVm(lt: Lifetime, private val space: Workspace, private val rdWorkspace: Property<Rd_Workspace>) {
  /**
   * Only Deleting, Deleted, FailedToStart and Unhealthy block connecting; every other state
   * permits it.
   */
  private val allowedToConnect: Property<Boolean> =
    rdWorkspace.map(lt) { _, rdWorkspace ->
      when (rdWorkspace.state) {
        RdWorkspaceState.Deleting,
        RdWorkspaceState.Deleted,
        RdWorkspaceState.FailedToStart,
        RdWorkspaceState.Unhealthy -> false
        else -> true
      }
    }

  /**
   * Supplies the lifetime that the flow and its stage subscription are bound to; disconnect clears
   * it.
   */
  private val connectionLifetimes = SequentialLifetimes(lt)
  /**
   * Reads allowedToConnect once here; the init block keeps the flag updated afterwards.
   */
  private val _connectionState = mutableProperty<ConnectionState>(ConnectionState.Disconnected(allowedToConnect.value, null))
  val connectionStatus: Property<ConnectionState> = _connectionState

  fun connect() {
    // Set before the flow is built, so the UI shows Connecting at once with disconnect as its
    // cancel action.
    _connectionState.value = ConnectionState.Connecting(::disconnect)

    val connectionLifetime = connectionLifetimes.next()
    // The workspace is read once per connect, so later rdWorkspace changes do not reach this flow.
    val devEnv = rdWorkspace.value
    val project = devEnv.project.resolve()
    val connectionFlow = SpaceConnectionFlow(
      parentLifetime = connectionLifetime.nested(),
      connectionData = SpaceConnectionData(
        devEnv.id,
        state = devEnv.state,
        number = devEnv.number,
        projectKey = project.key.key,
        projectName = project.name,
        spaceServer = space.server,
        ideBuild = devEnv.ideVersionDetails.build,
        ideTypeId = devEnv.ideType.id
      ),
      api = SpaceGatewayApiImpl(
        space.server,
        AbstractSpaceGatewayConnectionService.SpaceGatewayWorkspaceTokenProvider(space),
        api = space.client.api
      )
    )

    // Stages other than the four matched leave the state unchanged.
    connectionFlow.stageUpdates(connectionLifetime) { stage ->
      when {
        stage is ConnectionStage.Connecting ->
          _connectionState.value = ConnectionState.Connecting(::disconnect)
        stage is ConnectionStage.Connected ->
          _connectionState.value = ConnectionState.Connected(::disconnect)
        // Both flow-reported Disconnected and Failed permit a retry, and only Failed carries error
        // text.
        stage is ConnectionStage.Disconnected ->
          _connectionState.value = ConnectionState.Disconnected(true, null)
        stage is ConnectionStage.Failed ->
          _connectionState.value = ConnectionState.Disconnected(true, stage.errorDescription)
      }
    }
  }

  fun closeClient() {
    disconnect()
  }

  private fun disconnect() {
    // Clears the sequence first, then publishes Disconnected with the current flag and no error.
    connectionLifetimes.clear()
    _connectionState.value = ConnectionState.Disconnected(allowedToConnect.value, null)
  }

  /**
   * For example, a devfile source whose getName gives "app" on branch main yields "app on branch
   * 'main'", and an unmatched source yields just the workspace name.
   */
  val name = rdWorkspace.map(lt) { _, workspace ->
    val branchName = workspace.vcsData.branchName
    val dataSource = workspace.configurationSource
    when (dataSource) {
      is RdFromDevConfiguration -> {
        "${workspace.name} on branch '$branchName'"
      }
      is RdFromDevfile -> {
        val name = dataSource.getName()
        "$name on branch '$branchName'"
      }
      else -> {
        workspace.name
      }
    }
  }

  /**
   * Only rewrites the state while disconnected, so Connecting and Connected are never replaced by
   * this listener.
   */
  init {
    allowedToConnect.forEach(lt) { allowedToConnectValue ->
      if (_connectionState.value is ConnectionState.Disconnected) {
        _connectionState.value = ConnectionState.Disconnected(allowedToConnectValue, null)
      }
    }
  }

  /**
   * Connecting and Connected carry the action that ends the connection; Disconnected carries the
   * flag and an optional error.
   */
  sealed class ConnectionState {
    class Disconnected(val allowedToConnect: Boolean, val error: String?) : ConnectionState()
    class Connecting(val cancelAction: () -> Unit) : ConnectionState()
    class Connected(val quitAction: () -> Unit) : ConnectionState()
  }
}
