/*
 * Receives each connection state and updates the component's Swing labels to match. Every state
 * first hides the error label and shows the state's own text and icon. A Connected state then
 * starts a coroutine on the owner's lifetime that keeps mirroring the live connection state.
 * Disconnected and Failed instead reveal the error label, with a tooltip that links to the
 * workspace in the browser. Failures other than interruption or cancellation are logged, not
 * propagated.
 */
package com.intellij.space.gateway.web.flow.v2

import com.intellij.ide.BrowserUtil
import com.intellij.ide.HelpTooltip
import com.intellij.space.SpaceIcons
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.runtime.spaceUIDispatcher

import java.util.concurrent.CancellationException

import javax.swing.JLabel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import libraries.coroutines.extra.launch
import libraries.klogging.KLoggers
import libraries.klogging.isShutdownInProgress

@Suppress("EXPERIMENTAL_API_USAGE")
internal class SpaceOpenInIdeComponentSubscribeToStatusUpdatesClosure1x1(
  private val scope: CoroutineScope,
  private val errorDescriptionLabel: JLabel,
  private val connectionStatus: JLabel,
  private val owner: SpaceOpenInIdeComponent,
  private val clientDownloadStatus: JLabel,
  private val errorTooltip: HelpTooltip
) : suspend (SpaceConnectionState) -> Unit {

  override suspend fun invoke(state: SpaceConnectionState) {
    val logger = KLoggers.logger(CoroutineScope::class)
    try {
      // Hiding the label first clears an error left by an earlier state when a new state arrives.
      errorDescriptionLabel.isVisible = false
      connectionStatus.text = state.presentableText()
      connectionStatus.icon = state.icon()

      when (state.stage) {
        is ConnectionStage.Connecting -> {
        }
        is ConnectionStage.Connected -> {
          // The stage check alone is not enough, because only the Connected state type carries a
          // connectionState to follow.
          if (state is SpaceConnectionState.Connected) {
            owner.lt.launch(spaceUIDispatcher) {
              // collectLatest abandons work on an older value once a newer one arrives, so the
              // label ends on the latest state.
              state.connectionState.collectLatest {
                connectionStatus.text = owner.presentableText(it)
                connectionStatus.icon = owner.icon(it)
              }
            }
          }
        }
        is ConnectionStage.Disconnected, is ConnectionStage.Failed -> {
          clientDownloadStatus.text = SpaceGatewayBundle.message("rd.list.label.jetbrains.client.downloaded")
          clientDownloadStatus.icon = SpaceIcons.Icons.Active

          errorDescriptionLabel.isVisible = true
          // A Failed stage supplies its own error text, while Disconnected falls back to a bundled
          // message.
          val description = if (state.stage is ConnectionStage.Failed) {
            (state.stage as ConnectionStage.Failed).errorDescription
          }
          else {
            SpaceGatewayBundle.message("dev.env.open.in.ide.status.disconnected")
          }
          errorTooltip.setDescription(description)
          errorTooltip.setLink(SpaceGatewayBundle.message("open.in.ide.dialog.open.in.web")) { BrowserUtil.browse(owner.workspaceLink) }
          errorTooltip.installOn(errorDescriptionLabel)
        }
      }
    }
    catch (th: Throwable) {
      // Interruption and cancellation are rethrown so that coroutine cancellation still
      // propagates. Other errors are logged as warnings during shutdown and as errors otherwise.
      when (th) {
        is InterruptedException, is CancellationException -> throw th
        else -> if (isShutdownInProgress()) logger.warn(th) else logger.error(th)
      }
    }
  }
}
