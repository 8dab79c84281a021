/*
 * Adapts an IntelliJ progress indicator to the client download state. Each text, secondary text or
 * fraction set on it is posted into clientDownloadFlow through postProgressUpdate, which is
 * reached via with(connectionFlow).
 */
package com.intellij.space.gateway.connection

import com.intellij.openapi.progress.EmptyProgressIndicator
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionState
import kotlinx.coroutines.flow.MutableStateFlow

class SpaceConnectionFlowClientDownloadProgressClosure internal constructor(
  private val connectionFlow: SpaceConnectionFlow,
  private val clientDownloadFlow: MutableStateFlow<SpaceConnectionState.Activation.ClientDownload>
) : EmptyProgressIndicator() {
  /**
   * Kept here so that getFraction returns the last value set, not one read back from the flow.
   */
  private var fraction: Double = 0.0

  override fun getFraction(): Double = fraction

  override fun setText(text: String?) {
    with(connectionFlow) {
      clientDownloadFlow.postProgressUpdate(text = text)
    }
  }

  override fun setText2(text: String?) {
    with(connectionFlow) {
      clientDownloadFlow.postProgressUpdate(text2 = text)
    }
  }

  override fun setFraction(fraction: Double) {
    this.fraction = fraction
    with(connectionFlow) {
      clientDownloadFlow.postProgressUpdate(fraction = this@SpaceConnectionFlowClientDownloadProgressClosure.fraction)
    }
  }
}
