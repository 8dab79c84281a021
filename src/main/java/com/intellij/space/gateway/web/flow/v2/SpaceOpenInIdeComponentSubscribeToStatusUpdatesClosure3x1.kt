/*
 * Keeps the connection status label showing one activation's progress text, sampled at most once
 * per second.
 */
package com.intellij.space.gateway.web.flow.v2

import javax.swing.JLabel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.sample

internal class SpaceOpenInIdeComponentSubscribeToStatusUpdatesClosure3x1(
  private val connectionStatus: JLabel
) : suspend (SpaceConnectionState.Activation) -> Unit {

  override suspend fun invoke(activation: SpaceConnectionState.Activation) {
    // sample can drop the last value before the flow ends, so the completion handler rereads
    // activationProgress.value and the final text still appears.
    activation.activationProgress.onCompletion(ActivationProgressCompletion(activation, connectionStatus))
      .sample(1000).collectLatest(ActivationProgressTextUpdater(activation, connectionStatus))
  }
}
