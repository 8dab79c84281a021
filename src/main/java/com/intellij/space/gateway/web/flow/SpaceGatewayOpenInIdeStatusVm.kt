package com.intellij.space.gateway.web.flow

import circlet.rd.api.RdWorkspaceState
import com.intellij.space.gateway.client.data.PR_Project
import com.intellij.space.gateway.client.data.RdWorkspace
import kotlinx.coroutines.flow.StateFlow

/**
 * State of a Gateway connection to a dev environment.
 */
interface SpaceGatewayOpenInIdeStatusVm {

  /**
   * Info about the workspace (dev env) of the current connection
   */
  val workspaceInfo: RdWorkspace

  /**
   * Info about the project of the workspace
   */
  val projectInfo: PR_Project

  /**
   * Link to the dev env.
   */
  val devEnvLink: String

  /**
   * Current connection status.
   */
  val status: StateFlow<Status>

  /**
   * Sealed, so a `when` over status has to cover every case declared here.
   */
  sealed class Status {

    // States of the dev env itself, as distinct from the connection steps declared after this
    // class.
    sealed class DevEnvState : Status() {
      object Failed : DevEnvState()

      /**
       * [activateAndConnect] is null when a connection can't be made.
       */
      class Hibernated(val activateAndConnect: (() -> Unit)?) : DevEnvState()

      /**
       * Carries the workspace state reported for the dev env.
       */
      class InProgress(val status: RdWorkspaceState) : DevEnvState()
    }

    object ConnectingToJetBrainsClient : Status()

    object ConnectingToDevEnv : Status()

    /**
     * Successfully connected
     */
    object Connected : Status()
  }

}
