/*
 * Callback that cancels the wrapped download progress indicator.
 */
package com.intellij.space.gateway.connection

internal class SpaceConnectionFlowClientDownloadProgressClosure2x1(
  private val progress: SpaceConnectionFlowClientDownloadProgressClosure
) : () -> Unit {
  override fun invoke() {
    progress.cancel()
  }
}
