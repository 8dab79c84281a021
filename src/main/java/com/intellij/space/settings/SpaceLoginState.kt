/*
 * Models the sign-in to a server as connected with its workspace, connecting with a way to cancel,
 * or disconnected with an optional error.
 */
package com.intellij.space.settings

import circlet.workspaces.Workspace

/**
 * Where the sign-in to a server stands.
 */
sealed class SpaceLoginState {
  class Connected(val server: String, val workspace: Workspace) : SpaceLoginState()

  class Connecting(val server: String, private val onCancel: () -> Unit) : SpaceLoginState() {
    fun cancel() {
      onCancel()
    }
  }

  class Disconnected(val error: String? = null) : SpaceLoginState()
}
