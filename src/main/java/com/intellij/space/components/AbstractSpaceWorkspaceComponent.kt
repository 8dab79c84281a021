package com.intellij.space.components

import circlet.workspaces.Workspace
import com.intellij.ide.BrowserUtil
import com.intellij.space.settings.AbstractSpaceSettings
import com.intellij.space.settings.SpaceLoginState
import com.intellij.space.settings.SpaceServerSettings
import com.intellij.space.utils.LifetimedDisposable
import javax.swing.SwingUtilities
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.mutableProperty

/**
 * The signed-in workspace of one connector flavour and the state of signing in.
 */
abstract class AbstractSpaceWorkspaceComponent(private val settings: AbstractSpaceSettings) : LifetimedDisposable by LifetimedDisposable() {
  private val _loginState: MutableProperty<SpaceLoginState> = mutableProperty(SpaceLoginState.Disconnected())
  val loginState: Property<SpaceLoginState> get() = _loginState

  /**
   * Fires when a workspace was signed in without the user asking.
   */
  val autoSignInSignal: Signal<Unit> = Signal.create()

  private val _workspace: MutableProperty<Workspace?> = mutableProperty(null)
  val workspace: Property<Workspace?> get() = _workspace

  private var workspaceLifetime: LifetimeSource? = null

  init {
    // a user who was signed in at the last start is signed in again with the kept token, on the
    // UI queue, so that those who watch the component see it
    val serverSettings = settings.serverSettings
    val token = settings.accessToken
    if (serverSettings.enabled && token != null) launch(lifetime, Ui) {
      // Skips the automatic sign-in when a manual one has already started or finished by the time
      // this runs.
      if (_loginState.value !is SpaceLoginState.Disconnected) return@launch
      try {
        signedIn(serverSettings.server, token)
        autoSignInSignal.fire(Unit)
      }
      catch (e: Exception) {
        // Cancellation, such as the component's lifetime ending, passes through rather than
        // showing as a failed sign-in.
        if (e is CancellationException) throw e
        _loginState.value = SpaceLoginState.Disconnected(e.message ?: e.toString())
      }
    }
  }

  /**
   * Signs in to [server] in the browser and waits until the workspace is there or the sign-in
   * failed or was cancelled; calls [onLogin] after a sign-in.
   */
  suspend fun signInManuallyAndAwait(server: String, policy: SpaceWorkspaceComponent.FocusOnLoginPolicy, onLogin: () -> Unit) {
    // Ends any previous workspace first, so only one is signed in at a time.
    signOut()
    try {
      val token = coroutineScope {
        // cancelling before the sign-in has started still ends the wait
        val signIn = async { SpaceAuthorization.signInInBrowser(server) { BrowserUtil.browse(it) } }
        // Cancelling from the Connecting state cancels signIn. await then throws
        // CancellationException, and the state returns to Disconnected with no message.
        _loginState.value = SpaceLoginState.Connecting(server) { signIn.cancel() }
        signIn.await()
      }
      signedIn(server, token)
      policy.focus()
      onLogin()
    }
    catch (e: CancellationException) {
      // A cancelled sign-in is not shown as an error.
      _loginState.value = SpaceLoginState.Disconnected()
    }
    catch (e: Exception) {
      _loginState.value = SpaceLoginState.Disconnected(e.message ?: e.toString())
    }
  }

  /**
   * Builds the workspace for [server] and remembers the server for the next start.
   */
  private suspend fun signedIn(server: String, token: String) {
    // A fresh lifetime for each workspace. It ends here when building fails, or later in signOut.
    val lifetime = LifetimeSource()
    // building the workspace asks the server who the user is
    val workspace = try {
      // Built on the IO dispatcher, so waiting for the server does not hold the UI thread.
      withContext(Dispatchers.IO) { createWorkspace(lifetime, server, token) }
    }
    catch (e: Exception) {
      lifetime.terminate()
      throw e
    }
    // The workspace, server and token are stored only after building succeeds, so a failure leaves
    // the earlier settings in place.
    workspaceLifetime = lifetime
    _workspace.value = workspace
    settings.serverSettings = SpaceServerSettings(enabled = true, server = server)
    settings.accessToken = token
    _loginState.value = SpaceLoginState.Connected(server, workspace)
  }

  fun signOut() {
    // Ends the old workspace's view models with its lifetime before the workspace is dropped.
    workspaceLifetime?.terminate()
    workspaceLifetime = null
    // Read before the state changes. Only a server that was connected is kept as disabled and
    // loses its token; signing out while connecting or disconnected leaves the settings alone.
    val server = (_loginState.value as? SpaceLoginState.Connected)?.server
    _workspace.value = null
    if (server != null) {
      settings.serverSettings = SpaceServerSettings(enabled = false, server = server)
      settings.accessToken = null
    }
    _loginState.value = SpaceLoginState.Disconnected()
  }

  private fun SpaceWorkspaceComponent.FocusOnLoginPolicy.focus() {
    when (this) {
      is SpaceWorkspaceComponent.FocusOnLoginPolicy.FocusFrameWithComponent ->
        SwingUtilities.invokeLater { SwingUtilities.getWindowAncestor(component)?.toFront() }
    }
  }
}
