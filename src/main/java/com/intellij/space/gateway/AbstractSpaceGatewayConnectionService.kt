/*
 * Turns the workspace component's login state into a stream of gateway connection statuses,
 * building a gateway API client each time the login becomes connected. The init block subscribes
 * to loginState and autoSignInSignal for this object's lifetime, so workspaceComponent() runs from
 * the base constructor and an override must not depend on subclass state. authorize and signOut
 * only drive the workspace component; connectionStatus then changes through that subscription, not
 * directly from these calls.
 */
package com.intellij.space.gateway

import circlet.workspaces.Workspace

import com.intellij.space.components.AbstractSpaceWorkspaceComponent
import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.gateway.client.SpaceGatewayApi
import com.intellij.space.gateway.client.SpaceGatewayApiImpl
import com.intellij.space.gateway.statistics.SpaceGatewayCounterCollector
import com.intellij.space.gateway.token.SpaceGatewayTokenProvider
import com.intellij.space.settings.SpaceLoginState
import com.intellij.space.utils.LifetimedDisposable

import java.awt.Component

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested

import runtime.Ui

abstract class AbstractSpaceGatewayConnectionService(
) : LifetimedDisposable by LifetimedDisposable() {

  /**
   * Starts as Disconnected and holds that until the first login state arrives.
   */
  private val _connectionStatus: MutableStateFlow<SpaceGatewayConnectionStatus> =
    MutableStateFlow(SpaceGatewayConnectionStatus.Disconnected)
  val connectionStatus: StateFlow<SpaceGatewayConnectionStatus> get() = _connectionStatus

  /**
   * Assigned only in the Connected branch below, so it keeps the client built for the most recent
   * connection.
   */
  var api: SpaceGatewayApi? = null

  init {
    workspaceComponent().also { workspaceComponent ->
      workspaceComponent.loginState.forEach(lifetime) { loginState ->
        when (loginState) {
          is SpaceLoginState.Connected -> {
            // A new client is built for every Connected emission and stored in api before the
            // status is published, so a collector that sees Connected also finds api set.
            getApi(loginState.workspace).also {
              api = it
              _connectionStatus.update { _ ->
                SpaceGatewayConnectionStatus.Connected(loginState.server, it)
              }
            }
          }
          is SpaceLoginState.Connecting -> _connectionStatus.update { _ ->
            SpaceGatewayConnectionStatus.Connecting(loginState.server, loginState::cancel)
          }
          is SpaceLoginState.Disconnected -> {
            // A Disconnected state carrying an error, for example "timeout", becomes
            // ConnectingError("timeout"); one with a null error becomes plain Disconnected.
            loginState.error?.let { error ->
              _connectionStatus.update { _ ->
                SpaceGatewayConnectionStatus.ConnectingError(error)
              }
            } ?: _connectionStatus.update { _ ->
              SpaceGatewayConnectionStatus.Disconnected
            }
          }
        }
      }

      // Automatic sign-ins are logged with true, while the manual path in authorize logs false.
      workspaceComponent.autoSignInSignal.forEach(lifetime) {
        SpaceGatewayCounterCollector.LOGGED_IN.log(true)
      }
    }
  }

  fun authorize(
    server: String,
    componentToFocusOnLogin: Component,
    onLogin: () -> Unit,
  ) {
    // The nested lifetime cancels this coroutine when the service is disposed, and Ui runs the
    // sign-in on the UI dispatcher.
    launch(lifetime.nested(), Ui) {
      workspaceComponent().signInManuallyAndAwait(
        server,
        SpaceWorkspaceComponent.FocusOnLoginPolicy.FocusFrameWithComponent(componentToFocusOnLogin),
        onLogin
      )
      // Reached only after the awaited sign-in returns normally, so a sign-in that throws is not
      // logged.
      SpaceGatewayCounterCollector.LOGGED_IN.log(false)
    }
  }

  fun signOut() {
    workspaceComponent().signOut()
  }

  /**
   * The token provider fetches a token on each request rather than capturing one here.
   */
  private fun getApi(workspace: Workspace): SpaceGatewayApi =
    SpaceGatewayApiImpl(
      baseUrl = workspace.server,
      tokenProvider = SpaceGatewayWorkspaceTokenProvider(workspace),
      api = workspace.client.api,
    )

  abstract fun workspaceComponent(): AbstractSpaceWorkspaceComponent

  class SpaceGatewayWorkspaceTokenProvider(private val space: Workspace) : SpaceGatewayTokenProvider {

    /**
     * Suspends until the workspace's token source returns a token, then hands back only its access
     * token.
     */
    override suspend fun getToken(): String = space.client.tokenSource.token().accessToken
  }
}
