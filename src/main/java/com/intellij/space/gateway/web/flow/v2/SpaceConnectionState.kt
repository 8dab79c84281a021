/*
 * Models the states a connection to a dev environment passes through, each mapped to a coarser
 * stage for listeners. Authorising, Activation and Connecting count as Connecting; Connected and
 * Disconnected map to their own stages; every Failed subclass maps to Failed with its description.
 * Activation carries mutable flows for the client download and the activation progress, so those
 * details change without a new state.
 */
package com.intellij.space.gateway.web.flow.v2

import circlet.rd.api.RdWorkspaceState
import com.intellij.space.gateway.client.SpaceGatewayApi
import com.intellij.space.gateway.connection.RelayStableConnection.RelayConnectionStatus
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The stage a connection is at, as its listeners see it.
 */
sealed class ConnectionStage {
  object Connecting : ConnectionStage()

  object Connected : ConnectionStage()

  object Disconnected : ConnectionStage()

  /**
   * Not a data class, so two Failed stages with the same text are not equal.
   */
  class Failed(val errorDescription: String) : ConnectionStage()
}

/**
 * Where a connection to a dev environment stands, step by step.
 */
sealed class SpaceConnectionState {
  abstract val stage: ConnectionStage

  object Authorising : SpaceConnectionState() {
    override val stage: ConnectionStage get() = ConnectionStage.Connecting
  }

  /**
   * The dev environment is being activated while the client downloads.
   */
  data class Activation(
    val workspaceStatus: RdWorkspaceState? = null,
    val clientDownload: MutableStateFlow<ClientDownload>,
    val activationProgress: MutableStateFlow<ActivationProgress>,
  ) : SpaceConnectionState() {
    override val stage: ConnectionStage get() = ConnectionStage.Connecting

    data class ClientDownload(val aboveProgress: String, val belowProgress: String, val fraction: Double, val error: String?)

    /**
     * [progress] text, with the estimated time [eta] to open counted from [startedAt] (epoch ms).
     */
    data class ActivationProgress(val progress: String, val eta: Duration?, val startedAt: Long = System.currentTimeMillis())

    class Starting(val status: String)
  }

  object Connecting : SpaceConnectionState() {
    override val stage: ConnectionStage get() = ConnectionStage.Connecting
  }

  /**
   * Internal, so only this module sees the API and relay status flow of a live connection.
   */
  internal class Connected(val api: SpaceGatewayApi, val connectionState: StateFlow<RelayConnectionStatus>) : SpaceConnectionState() {
    override val stage: ConnectionStage get() = ConnectionStage.Connected

    /**
     * Reads the flow's current value on each access rather than a snapshot taken at construction.
     */
    val relayStatus: RelayConnectionStatus get() = connectionState.value
  }

  object Disconnected : SpaceConnectionState() {
    override val stage: ConnectionStage get() = ConnectionStage.Disconnected
  }

  open class Failed(val errorDescription: String, val devEnvHyperLink: String) : SpaceConnectionState() {
    /**
     * A new ConnectionStage.Failed is built on each read, so compare stages by type rather than by
     * identity or equality.
     */
    override val stage: ConnectionStage get() = ConnectionStage.Failed(errorDescription)

    /**
     * Returns the same text as errorDescription.
     */
    val message: String get() = errorDescription
  }

  /**
   * These are subclasses of Failed, so checks for Failed match them too. A when must list them
   * before Failed to tell them apart.
   */
  class ActivationFailed(errorDescription: String, devEnvHyperLink: String) : Failed(errorDescription, devEnvHyperLink)

  class AuthorisationFailed(errorDescription: String, devEnvHyperLink: String) : Failed(errorDescription, devEnvHyperLink)
}
