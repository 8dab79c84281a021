/*
 * Writes each received progress value's text into the connection status label, but only while the
 * activation's workspace status is Activating; otherwise the label keeps its text.
 */
package com.intellij.space.gateway.web.flow.v2

import javax.swing.JLabel

import circlet.rd.api.RdWorkspaceState

internal class ActivationProgressTextUpdater(
  private val activation: SpaceConnectionState.Activation,
  private val connectionStatus: JLabel
) : suspend (SpaceConnectionState.Activation.ActivationProgress) -> Unit {
  override suspend fun invoke(progress: SpaceConnectionState.Activation.ActivationProgress) {
    if (activation.workspaceStatus == RdWorkspaceState.Activating) {
      connectionStatus.text = progress.progress
    }
  }
}
