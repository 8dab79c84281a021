/*
 * Watches a dev environment's StateFlow and, on any status that is Failed or outside
 * expectedStatus, logs it, sets the shared connectionFlow state to Failed with a localized message
 * and the dev env link, and terminates the lifetime lt. The check runs on every emitted value, and
 * since collecting a StateFlow never finishes on its own, the body runs until its coroutine is
 * cancelled.
 */
package com.intellij.space.gateway.connection

import circlet.rd.api.RdWorkspaceState
import com.intellij.space.gateway.client.data.RdWorkspace
import com.intellij.space.gateway.client.data.getVisibleString
import com.intellij.space.gateway.client.data.status
import com.intellij.space.gateway.client.data.stateReasonPresentation
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import libraries.coroutines.extra.LifetimeSource

internal class SpaceConnectionFlowCheckDevEnvStatusClosure(
  private val devEnv: StateFlow<RdWorkspace>,
  private val connectionFlow: SpaceConnectionFlow,
  private val lt: LifetimeSource,
  private val expectedStatus: List<RdWorkspaceState>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Checks the dev env state on every change and fails the connection if it is not expected
    devEnv.collect { devEnvVal ->
      val devEnvStatus = devEnvVal.status

      // Failed is checked first, so it gets the failure-reason message even when expectedStatus
      // lists Failed.
      if (devEnvStatus == RdWorkspaceState.Failed) {
        SpaceConnectionFlow.LOG.info("Dev env is in failed state with following reason: ${devEnvVal.stateReason}")

        connectionFlow._connectionState.update {
          SpaceConnectionState.Failed(
            SpaceGatewayBundle.message("connections.status.dev.env.failed", devEnvVal.stateReason.stateReasonPresentation()),
            devEnvHyperLink = connectionFlow.devEnvLink
          )
        }

        lt.terminate()
      }
      else if (devEnvVal.status !in expectedStatus) {
        // Any other status not in expectedStatus ends up here, and an empty list makes every
        // non-Failed status unexpected.
        SpaceConnectionFlow.LOG.info("Dev env is in unexpected state `${devEnvVal.state}` with reason `${devEnvVal.stateReason}`")

        connectionFlow._connectionState.update {
          SpaceConnectionState.Failed(
            SpaceGatewayBundle.message("dev.env.open.in.ide.status.unexpected", devEnvVal.status.getVisibleString()),
            devEnvHyperLink = connectionFlow.devEnvLink
          )
        }

        lt.terminate()
      }
    }
  }
}
