/*
 * Completion handler for the activation progress flow. Whatever the cause of the end, it shows the
 * activation's last progress text in the label.
 */
package com.intellij.space.gateway.web.flow.v2

import javax.swing.JLabel

import circlet.rd.api.RdWorkspaceState
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationProgressCompletion(
  private val activation: SpaceConnectionState.Activation,
  private val connectionStatus: JLabel
) : suspend (FlowCollector<SpaceConnectionState.Activation.ActivationProgress>, Throwable?) -> Unit {
  override suspend fun invoke(collector: FlowCollector<SpaceConnectionState.Activation.ActivationProgress>, cause: Throwable?) {
    // The cause is ignored, and the label only changes while the workspace is still activating.
    if (activation.workspaceStatus == RdWorkspaceState.Activating) {
      connectionStatus.text = activation.activationProgress.value.progress
    }
  }
}
