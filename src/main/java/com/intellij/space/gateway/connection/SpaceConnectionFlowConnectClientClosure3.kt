/*
 * Disconnect callback that terminates the lifetime first and then turns a Connected state into
 * Disconnected.
 */
package com.intellij.space.gateway.connection

import com.intellij.space.gateway.web.flow.v2.SpaceConnectionState
import kotlinx.coroutines.flow.update
import libraries.coroutines.extra.LifetimeSource

internal class SpaceConnectionFlowConnectClientClosure3(private val lt: LifetimeSource, private val connectionFlow: SpaceConnectionFlow) : () -> Unit {
  override fun invoke() {
    lt.terminate()
    // Only Connected is replaced, so a Failed or any other earlier state is kept as is.
    connectionFlow._connectionState.update { state ->
      when (state) {
        is SpaceConnectionState.Connected -> SpaceConnectionState.Disconnected
        else -> state
      }
    }
  }
}
