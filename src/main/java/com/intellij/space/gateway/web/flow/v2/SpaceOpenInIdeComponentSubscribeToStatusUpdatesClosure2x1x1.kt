/*
 * Passes each client download update, together with the download status label, to the owner's
 * updateProgress, which does the rendering.
 */
package com.intellij.space.gateway.web.flow.v2

import javax.swing.JLabel

internal class SpaceOpenInIdeComponentSubscribeToStatusUpdatesClosure2x1x1(
  private val owner: SpaceOpenInIdeComponent,
  private val clientDownloadStatus: JLabel
) : suspend (SpaceConnectionState.Activation.ClientDownload) -> Unit {
  override suspend fun invoke(download: SpaceConnectionState.Activation.ClientDownload) {
    owner.updateProgress(download, clientDownloadStatus)
  }
}
