/*
 * Builds a connector's sign-in panel and keeps it in step with the connection service's status
 * flow. A sign-in click passes the trimmed server address to the service's authorize call, with a
 * callback that shows the main connector screen. After that the view only reacts to statuses,
 * which it collects on the UI thread within the given lifetime. Each status enables or disables
 * the inputs, sets the status text and points the single status button at the action that fits.
 * The button's listener is attached once; only its target changes.
 */
package com.intellij.space.gateway.ui

import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.SpaceGatewayConnectionStatus
import com.intellij.space.gateway.launchOnUi
import com.jetbrains.gateway.api.GatewayConnectorView
import java.awt.Component
import java.awt.FlowLayout
import javax.swing.BoxLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTextField
import javax.swing.border.EmptyBorder
import libraries.coroutines.extra.Lifetime

/**
 * Sign-in view of a connector: the server address, a button to sign in in the browser, and the
 * connection status with the action that fits it (cancel, sign out).
 */
class SpaceGatewayConnectorView(private val lifetime: Lifetime, private val context: AbstractSpaceGatewayContext) : GatewayConnectorView {
  private val bundle = context.bundle()

  /**
   * Prefilled with the server saved in the settings, so a signed-out user sees the stored address.
   */
  private val serverField = JTextField(context.settings().serverSettings.server, 30)
  private val signInButton = JButton(bundle.message("connector.view.sign.in"))
  private val statusLabel = JLabel()
  private val statusAction = JButton()

  override val component: JComponent = JPanel().apply {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
    border = EmptyBorder(16, 16, 16, 16)
    add(JLabel(bundle.message("connector.title"), context.icon64(), JLabel.LEADING))
    add(JLabel(bundle.message("connector.description")))
    add(JPanel(FlowLayout(FlowLayout.LEADING)).apply {
      add(JLabel(bundle.message("connector.view.server.label")))
      add(serverField)
      add(signInButton)
    })
    add(JPanel(FlowLayout(FlowLayout.LEADING)).apply {
      add(statusLabel)
      add(statusAction)
    })
    // BoxLayout aligns children by alignmentX, so every row gets left alignment; otherwise the
    // rows would be offset against each other.
    components.forEach { (it as JComponent).alignmentX = Component.LEFT_ALIGNMENT }
  }

  /**
   * Target of the status button, which show replaces on each status. It starts as a no-op, so a
   * click before the first status does nothing.
   */
  private var onStatusAction: () -> Unit = {}

  init {
    signInButton.addActionListener {
      val server = serverField.text.trim()
      // A blank field starts nothing. For example, "  " trims to "" and is ignored.
      if (server.isNotEmpty()) {
        context.connectionService().authorize(server, component) { context.navigation.showMainGatewayConnectorScreen() }
      }
    }
    // The listener reads onStatusAction at click time, so it runs the action of the latest status
    // shown.
    statusAction.addActionListener { onStatusAction() }
    // Collecting on the UI thread lets show change Swing components directly.
    lifetime.launchOnUi {
      context.connectionService().connectionStatus.collect { show(it) }
    }
  }

  private fun show(status: SpaceGatewayConnectionStatus) {
    // The inputs are locked only while connecting, so a second sign-in can't start over a running
    // one. An error or a disconnect unlocks them again.
    val signingIn = status is SpaceGatewayConnectionStatus.Connecting
    serverField.isEnabled = !signingIn
    signInButton.isEnabled = !signingIn
    // Visible by default. Disconnected and ConnectingError hide it again because they have no
    // action to offer.
    statusAction.isVisible = true
    when (status) {
      is SpaceGatewayConnectionStatus.Disconnected -> {
        statusLabel.text = ""
        statusAction.isVisible = false
      }
      is SpaceGatewayConnectionStatus.Connecting -> {
        statusLabel.text = bundle.message("connector.view.connecting", status.server)
        statusAction.text = bundle.message("connector.view.cancel")
        // Cancel runs the cancel callback carried by this status.
        onStatusAction = status.cancel
      }
      is SpaceGatewayConnectionStatus.ConnectingError -> {
        statusLabel.text = bundle.message("connector.view.error", status.error)
        statusAction.isVisible = false
      }
      is SpaceGatewayConnectionStatus.Connected -> {
        statusLabel.text = bundle.message("connector.view.connected", status.server)
        statusAction.text = bundle.message("connector.view.sign.out")
        onStatusAction = { context.connectionService().signOut() }
      }
    }
  }
}
