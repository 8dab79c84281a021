/*
 * Runs when the thin client starts. It logs the start, finishes the launch activity and moves the
 * shared connection state to Connected, carrying the api and the stored connection's own state.
 */
package com.intellij.space.gateway.connection

import com.intellij.internal.statistic.StructuredIdeActivity
import com.intellij.space.gateway.client.SpaceGatewayApi
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.update

internal class SpaceConnectionFlowConnectClientClosure2(
  private val clientLaunchProgress: StructuredIdeActivity,
  private val connectionFlow: SpaceConnectionFlow,
  private val api: SpaceGatewayApi,
  private val connectionRef: AtomicReference<RelayStableConnection?>,
) : () -> Unit {
  override fun invoke() {
    SpaceConnectionFlow.LOG.info("Thin Client: client started")
    clientLaunchProgress.finished()
    connectionFlow._connectionState.update {
      // If connectionRef is still null, this throws UninitializedPropertyAccessException. The
      // activity has already been marked finished by then, and no Connected state is published.
      SpaceConnectionState.Connected(
        api,
        (connectionRef.get()
         ?: throw UninitializedPropertyAccessException("lateinit property connection has not been initialized")).connectionState,
      )
    }
  }
}
