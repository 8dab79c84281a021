/*
 * Collects one activation's client download flow. It passes sampled values to
 * SpaceOpenInIdeComponentSubscribeToStatusUpdatesClosure2x1x1 and, when the flow ends, the last
 * value through ClientDownloadCompletion.
 */
package com.intellij.space.gateway.web.flow.v2

import javax.swing.JLabel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.sample

internal class SpaceOpenInIdeComponentSubscribeToStatusUpdatesClosure2x1(
  private val owner: SpaceOpenInIdeComponent,
  private val clientDownloadStatus: JLabel
) : suspend (SpaceConnectionState.Activation) -> Unit {

  override suspend fun invoke(activation: SpaceConnectionState.Activation) {
    // At most one value per 500 ms reaches the collector, and collectLatest cancels a handler that
    // is still running when a newer value arrives.
    activation.clientDownload.sample(500)
      .onCompletion(ClientDownloadCompletion(owner, activation, clientDownloadStatus))
      .collectLatest(SpaceOpenInIdeComponentSubscribeToStatusUpdatesClosure2x1x1(owner, clientDownloadStatus))
  }
}
