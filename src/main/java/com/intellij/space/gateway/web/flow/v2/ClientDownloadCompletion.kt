/*
 * Completion handler for the client download flow. Whatever the cause, it passes the activation's
 * current clientDownload value and the download label to the owner's updateProgress, so the last
 * state gets shown.
 */
package com.intellij.space.gateway.web.flow.v2

import javax.swing.JLabel

import kotlinx.coroutines.flow.FlowCollector

internal class ClientDownloadCompletion(
  private val owner: SpaceOpenInIdeComponent,
  private val activation: SpaceConnectionState.Activation,
  private val clientDownloadStatus: JLabel
) : suspend (FlowCollector<SpaceConnectionState.Activation.ClientDownload>, Throwable?) -> Unit {

  override suspend fun invoke(collector: FlowCollector<SpaceConnectionState.Activation.ClientDownload>, cause: Throwable?) {
    owner.updateProgress(activation.clientDownload.value, clientDownloadStatus)
  }
}
