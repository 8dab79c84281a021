/*
 * Builds a Swing panel that reports the progress of opening a project in a remote environment. It
 * has three rows: the project name with its product icon and a web link; the environment status
 * with a help icon that stays hidden until an error arrives; and the client status. The init block
 * builds the labels and lays them out with the UI DSL. It then starts three coroutines on the
 * lifetime `lt` and the UI dispatcher, each collecting `connectionState` and writing into the same
 * labels. They stop when `lt` ends.
 */
package com.intellij.space.gateway.web.flow.v2

import com.intellij.ide.HelpTooltip
import com.intellij.space.SpaceIcons
import com.intellij.space.gateway.connection.RelayStableConnection.ClientConnectionStatus
import com.intellij.space.gateway.connection.RelayStableConnection.GwRelayConnectionStatus
import com.intellij.space.gateway.connection.RelayStableConnection.RelayConnectionStatus
import com.intellij.space.gateway.connection.SpaceConnectionFlow
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.SpaceIdeTypeMapping
import com.intellij.space.runtime.spaceUIDispatcher
import com.intellij.ui.AnimatedIcon
import com.intellij.ui.components.BrowserLink
import com.intellij.ui.dsl.builder.panel
import com.intellij.util.ui.JBUI
import com.jetbrains.gateway.api.CustomConnectionFrameContext
import com.jetbrains.gateway.ssh.IntelliJPlatformProduct
import java.awt.BorderLayout
import java.awt.event.ActionEvent
import java.text.DecimalFormat
import java.util.concurrent.CancellationException
import javax.swing.AbstractAction
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.sample
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import libraries.klogging.KLoggers
import libraries.klogging.isShutdownInProgress
import net.miginfocom.layout.CC
import net.miginfocom.layout.LC
import net.miginfocom.swing.MigLayout

class SpaceOpenInIdeComponent(internal val lt: Lifetime, private val context: CustomConnectionFrameContext, connectionFlow: SpaceConnectionFlow) : JPanel() {
  private val connectionData = connectionFlow.connectionData
  private val connectionState: StateFlow<SpaceConnectionState> = connectionFlow.connectionState
  internal val workspaceLink = connectionData.workspaceLink
  /**
   * A percent pattern multiplies by 100 before formatting, so a fraction of 0.425 is shown as
   * "42.5%".
   */
  private val format = DecimalFormat("0.0%")

  init {
    layout = BorderLayout()
    alignmentX = 0f
    isOpaque = false
    border = JBUI.Borders.empty(0, 16)
    background = null

    val openInWebBtn = BrowserLink(SpaceGatewayBundle.message("open.in.ide.dialog.open.in.web"), workspaceLink)
    val errorLabel = JLabel(SpaceIcons.Icons.ContextHelp).apply { isVisible = false }
    val errorTooltip = HelpTooltip()
    val projectInfo = projectNameLabel(connectionData)
    val clientDownloadStatus = clientStatusLabel()
    val connectionStatus = connectStatusLabel()
    val dialogPanel = panel {
      row(SpaceGatewayBundle.message("connections.status.project")) {
        cell(JPanel(shrinkLayout()).apply {
          isOpaque = false
          add(projectInfo, shrinkCc())
          add(openInWebBtn, shrinkCc())
        })
      }
      row(SpaceGatewayBundle.message("connections.status.environment")) {
        cell(connectionStatus)
        cell(errorLabel)
      }
      row(SpaceGatewayBundle.message("rd.list.label.jetbrains.client")) {
        cell(clientDownloadStatus)
      }
    }
    dialogPanel.isOpaque = false
    dialogPanel.background = null
    add(dialogPanel)
    // Runs after the panel is assembled and passes the same label instances that were added to it,
    // so later text and icon changes appear in place.
    subscribeToStatusUpdates(connectionStatus, clientDownloadStatus, errorLabel, errorTooltip)
  }

  private fun subscribeToStatusUpdates(
    connectionStatus: JLabel,
    clientDownloadStatus: JLabel,
    errorDescriptionLabel: JLabel,
    errorTooltip: HelpTooltip
  ) {
    lt.launch(spaceUIDispatcher) {
      // `sample(500)` forwards at most the latest state every 500 ms, so a short-lived state can
      // be skipped here. The two collectors below read the unsampled flow, which keeps
      // `ClientDownload` and `Starting` updates out of this throttle.
      connectionState.sample(500).collectLatest { state ->
        when (state) {
          is SpaceConnectionState.Failed -> {
            connectionStatus.text = state.message
            connectionStatus.icon = SpaceIcons.Icons.Error
            // Each `Failed` state installs the tooltip again with the current message before the
            // help icon is shown.
            errorTooltip.setDescription(state.message).installOn(errorDescriptionLabel)
            errorDescriptionLabel.isVisible = true
          }
          is SpaceConnectionState.Connected -> {
            clientDownloadStatus.text = presentableText(state.relayStatus)
            clientDownloadStatus.icon = icon(state.relayStatus)
            errorDescriptionLabel.isVisible = false
          }
          else -> errorDescriptionLabel.isVisible = false
        }
      }
    }
    lt.launch(spaceUIDispatcher) {
      connectionState.filterIsInstance<SpaceConnectionState.Activation.ClientDownload>().collectLatest {
        updateProgress(it, clientDownloadStatus)
      }
    }
    lt.launch(spaceUIDispatcher) {
      connectionState.filterIsInstance<SpaceConnectionState.Activation.Starting>().collectLatest {
        connectionStatus.text = it.status
      }
    }
  }

  /**
   * Wraps a lambda as a Swing action labelled from the bundle. The `Empty` companion is an
   * instance whose action does nothing.
   */
  private open class ActivateAndConnect(var action: () -> Unit = {}) :
    AbstractAction(SpaceGatewayBundle.message("open.in.ide.connection.dialog.reactivate.and.connect")) {
    override fun actionPerformed(e: ActionEvent) {
      action()
    }

    companion object Empty : ActivateAndConnect()
  }

  /**
   * Returns `Unit` when the label was updated and `null` when an exception was logged instead.
   * Interruption and cancellation are rethrown so the collecting coroutine can stop. A non-empty
   * `error` takes precedence over `fraction`.
   */
  internal fun updateProgress(
    download: SpaceConnectionState.Activation.ClientDownload,
    clientDownloadStatus: JLabel
  ): Unit? {
    val l = KLoggers.logger(SpaceOpenInIdeComponent::class)
    return try {
      val e = download.error
      if (!e.isNullOrEmpty()) {
        clientDownloadStatus.text = SpaceGatewayBundle.message("rd.list.label.jetbrains.client.download.failed", download.error)
        clientDownloadStatus.icon = SpaceIcons.Icons.Error
      }
      else {
        // Only an exact 1.0 counts as done. For example, 0.999 still shows "99.9%" with the
        // spinner.
        if (download.fraction == 1.0) {
          clientDownloadStatus.text = SpaceGatewayBundle.message("rd.list.label.jetbrains.client.downloaded")
          clientDownloadStatus.icon = SpaceIcons.Icons.Active
        }
        else {
          clientDownloadStatus.text =
            SpaceGatewayBundle.message("rd.list.label.jetbrains.client.downloading", format.format(download.fraction))
          clientDownloadStatus.icon = AnimatedIcon.Default.INSTANCE
        }
      }
      Unit
    }
    catch (th: Throwable) {
      when (th) {
        is InterruptedException -> {
          throw th
        }
        is CancellationException -> {
          throw th
        }
        else -> {
          // During shutdown the failure is logged as a warning rather than an error.
          if (isShutdownInProgress())
            l.warn(th)
          else l.error(th)
          null
        }
      }
    }
  }

  /**
   * Shows "0.0%" with a spinner until the first `ClientDownload` state replaces it.
   */
  private fun clientStatusLabel(): JLabel {
    return JLabel(SpaceGatewayBundle.message("rd.list.label.jetbrains.client.downloading", "0.0%"),
                  AnimatedIcon.Default.INSTANCE,
                  SwingConstants.LEFT)
  }

  private fun projectNameLabel(connectionData: SpaceConnectionData): JLabel {
    val projectName = connectionData.projectName
    // `!!` throws when `ideTypeId` has no product mapping, and that failure escapes the init
    // block, so the panel is not built.
    val platformProduct: IntelliJPlatformProduct = SpaceIdeTypeMapping.getPlatformProduct(connectionData.ideTypeId)!!
    return JLabel(projectName, platformProduct.icon, SwingConstants.LEFT)
  }

  private fun connectStatusLabel(): JLabel {
    return JLabel(SpaceGatewayBundle.message("connections.status.connecting.to.space"),
                  AnimatedIcon.Default.INSTANCE,
                  SwingConstants.LEFT)
  }

  internal fun shrinkCc(): CC {
    // A zero minimum width and a shrink priority let the component give up width inside the
    // project row, aligned left.
    return CC().minWidth("0").shrinkPrio(10).alignX("left")
  }

  internal fun shrinkLayout(): MigLayout {
    // Uses no insets and a 5-pixel horizontal gap. `noGrid` places the children one after another
    // in a single flow.
    val lc = LC().insets("0").gridGap("5", "0").noGrid()
    return MigLayout(lc)
  }

  /**
   * Reports connected only when both the client side and the relay side are `CONNECTED`. Any other
   * pair gives the connecting text.
   */
  internal fun presentableText(status: RelayConnectionStatus): String {
    val text =
      if (status.clientStatus == ClientConnectionStatus.CONNECTED && status.gwRelayStatus == GwRelayConnectionStatus.CONNECTED) SpaceGatewayBundle.message(
        "dev.env.open.in.ide.status.client.connected")
      else
        SpaceGatewayBundle.message("dev.env.open.in.ide.status.connecting.to.jetbrains.client")
    return text
  }

  /**
   * Both sides `CONNECTED` gives the Active icon, and either side `CONNECTING` gives the spinner.
   * Every remaining pair also falls back to the Active icon.
   */
  internal fun icon(status: RelayConnectionStatus): Icon {
    val icon =
          if (status.clientStatus == ClientConnectionStatus.CONNECTED && status.gwRelayStatus == GwRelayConnectionStatus.CONNECTED) SpaceIcons.Icons.Active
          else if (status.clientStatus == ClientConnectionStatus.CONNECTING || status.gwRelayStatus == GwRelayConnectionStatus.CONNECTING) AnimatedIcon.Default.INSTANCE
          else SpaceIcons.Icons.Active
    return icon
  }
}
