/*
 * Represents one Space connection in Gateway as a handle whose lifetime is the definition passed
 * in. State questions such as failure, retry availability and stage updates are all answered by
 * the SpaceConnectionFlow. The frame from customConnectionFrame receives the handle itself, and
 * the component provider receives the same flow, so both views see one connection state.
 */
package com.intellij.space.gateway.web.flow.v2

import com.intellij.openapi.Disposable
import com.intellij.openapi.rd.util.launchBackground
import com.intellij.space.gateway.spaceLifetime
import com.intellij.space.gateway.connection.SpaceConnectionFlow
import com.jetbrains.gateway.api.CustomConnectionFrameComponentProvider
import com.jetbrains.gateway.api.GatewayConnectionHandle
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class SpaceOpenInIdeConnectionHandle(lt: LifetimeDefinition,
                                     private val connectionFlow: SpaceConnectionFlow) : GatewayConnectionHandle(lt) {
  fun stageUpdates(lifetime: libraries.coroutines.extra.Lifetime, listener: (ConnectionStage) -> Unit) {
    connectionFlow.stageUpdates(lifetime, listener)
  }

  fun isFailed(): Boolean {
    return when (connectionFlow.connectionState.value.stage) {
      is ConnectionStage.Failed -> true
      else -> false
    }
  }

  fun retry() {
    // Runs connect again as a background task on the handle's lifetime and returns before
    // connecting finishes.
    lifetime.launchBackground { connectionFlow.connect() }
  }

  fun isRetryAvailable(): Boolean {
    val connectionState = connectionFlow.connectionState.value
    // An authorisation failure has a Failed stage but returns false here, even though isFailed
    // returns true for it.
    return connectionState.stage is ConnectionStage.Failed && connectionState !is SpaceConnectionState.AuthorisationFailed
  }

  override fun getTitle(): String {
    return connectionFlow.connectionData.projectName
  }

  override fun hideToTrayOnStart(): Boolean = false
  /**
   * The rd Lifetime from Gateway is converted with spaceLifetime because the provider and its
   * component take the libraries.coroutines Lifetime type.
   */
  override fun customComponentProvider(lifetime: Lifetime): CustomConnectionFrameComponentProvider = SpaceOpenInIdeComponentProvider(lifetime.spaceLifetime(), connectionFlow)
  override fun customConnectionFrame(): Disposable {
    return SpaceConnectionFrame(this)
  }
}
