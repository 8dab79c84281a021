/*
 * Gives the host a handle for a connection opened from a link, along with frame content that shows
 * how that connection proceeds. The handle runs a SpaceGatewayOpenInIdeFlow on a lifetime nested
 * in the client's lifetime. The frame component collects the flow's status on the UI thread and
 * turns each status into a line of text. It shows a wake-up button only when the status carries an
 * action for a sleeping dev environment.
 */
package com.intellij.space.gateway.web.flow

import com.intellij.space.gateway.launchOnUi
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.spaceLifetime
import com.intellij.space.gateway.web.flow.SpaceGatewayOpenInIdeStatusVm.Status
import com.intellij.ui.components.BrowserLink
import com.jetbrains.gateway.api.CustomConnectionFrameComponentProvider
import com.jetbrains.gateway.api.CustomConnectionFrameContext
import com.jetbrains.gateway.api.GatewayConnectionHandle
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import javax.swing.BoxLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.border.EmptyBorder
import libraries.coroutines.extra.nested

/**
 * The host's handle of a connection opened from a link (first version of the flow).
 */
class SpaceGatewayOpenInIdeConnectionHandle(
  clientLifetime: LifetimeDefinition,
  data: SpaceGatewayOpenInIdeFlow.AuthorizedConnectionData,
  private val connectionHandleTitle: String,
) : GatewayConnectionHandle(clientLifetime) {
  /**
   * Built once per handle, so every frame component the provider makes reads this same flow.
   */
  private val flow = SpaceGatewayOpenInIdeFlow(clientLifetime.spaceLifetime().nested(), data)

  override fun getTitle(): String = connectionHandleTitle

  override fun customComponentProvider(lifetime: Lifetime): CustomConnectionFrameComponentProvider =
    object : CustomConnectionFrameComponentProvider {
      // Makes a new component on each request, and each one collects the status for the provider's
      // lifetime.
      override fun createComponent(context: CustomConnectionFrameContext): JComponent = statusComponent(lifetime)
    }

  /**
   * The project, the dev environment's status and, when it sleeps, the action that wakes it.
   */
  private fun statusComponent(lifetime: Lifetime): JComponent {
    val statusLabel = JLabel()
    val activateButton = JButton(SpaceGatewayBundle.message("open.in.ide.connection.dialog.reactivate.and.connect"))
    // Rebound on each status. The listener reads it at click time, so it runs the action of the
    // latest status.
    var activate: () -> Unit = {}
    activateButton.addActionListener { activate() }
    lifetime.spaceLifetime().launchOnUi {
      flow.status.collect { status ->
        statusLabel.text = presentableText(status)
        // Only a Hibernated status with a non-null action shows the button. For example,
        // Hibernated(null) during activation keeps it hidden, while a failed activation of a
        // sleeping environment brings it up.
        val activateAndConnect = (status as? Status.DevEnvState.Hibernated)?.activateAndConnect
        activateButton.isVisible = activateAndConnect != null
        // Falls back to a no-op, so an action from an earlier status can't run after the status
        // moves on.
        activate = activateAndConnect ?: {}
      }
    }
    return JPanel().apply {
      layout = BoxLayout(this, BoxLayout.Y_AXIS)
      border = EmptyBorder(16, 16, 16, 16)
      add(JLabel(flow.projectInfo.name))
      add(statusLabel)
      add(activateButton)
      // Links to the dev environment's page on the server.
      add(BrowserLink(SpaceGatewayBundle.message("open.in.ide.dialog.open.in.web"), flow.devEnvLink))
    }
  }

  /**
   * The when has no else, so the compiler requires every Status kind to have a text. InProgress
   * shows the dev environment state's own presentation name.
   */
  private fun presentableText(status: Status): String = when (status) {
    is Status.DevEnvState.Failed -> SpaceGatewayBundle.message("connections.status.dev.env.activation.failed")
    is Status.DevEnvState.Hibernated -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.dev.env.hibernated.activating")
    is Status.DevEnvState.InProgress -> status.status.presentationName
    is Status.ConnectingToDevEnv -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.connecting.to.dev.env")
    is Status.ConnectingToJetBrainsClient -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.connecting.to.jetbrains.client")
    is Status.Connected -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.client.connected")
  }
}
