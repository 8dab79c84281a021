/*
 * Builds the small status row for one dev environment inside a reactive effect that reads error,
 * state and connection values through live. An error takes priority and shows red text with a
 * link. Otherwise an active or hibernated environment with a connection panel shows only that
 * panel. Every other case shows the connection panel, if there is one, followed by a grey state
 * label. The connection panel offers cancel while connecting and quit while connected, and it is
 * absent when disconnected.
 */
package com.intellij.space.gateway.rd.list

import circlet.platform.api.millis
import circlet.platform.api.nowMs
import circlet.rd.api.RdWorkspaceState
import circlet.rd.api.RdWorkspaceState.Active
import circlet.rd.api.RdWorkspaceState.Hibernated

import com.intellij.space.gateway.client.data.visibleString
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.list.SpaceGatewayRdListConnectVm.ConnectionState
import com.intellij.space.ui.horizontalPanel
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLabel
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.intellij.util.text.DateFormatUtil
import com.intellij.util.ui.JBFont
import com.intellij.util.ui.NamedColorUtil
import com.intellij.util.ui.UIUtil

import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.SwingConstants

import libraries.coroutines.extra.Lifetime

import runtime.reactive.effect

object SpaceGatewayConnectionComponent {
  /**
   * Must be called on the EDT. The returned panel's content is rebuilt each time the effect body
   * runs, for as long as lt lives.
   */
  @RequiresEdt
  fun devEnvStateComponent(lt: Lifetime, workspaceComponentVm: SpaceGatewayDevEnvComponentVm): JComponent {
    val panel = horizontalPanel(horizontalGap = 10)

    effect(lt) {
      val errorState = workspaceComponentVm.errorState.live
      val state = workspaceComponentVm.state.live
      val connectionState = workspaceComponentVm.connectVm.connectionStatus.live
      // Only a Disconnected status carries an error here, so Connected and Connecting always give
      // null.
      val connectionError = (connectionState as? ConnectionState.Disconnected)?.error

      // When both errors exist, the workspace error state is the one whose text is shown.
      if (errorState != null || connectionError != null) {
        val contentPanel = createErrorStateComponent(workspaceComponentVm, errorState, connectionError)
        panel.setContent(contentPanel)
      }
      else {
        val connectionPanel = createConnectionStatusComponent(connectionState)

        // For example, Connected while Active shows only the running/quit controls, while
        // Connected in another state falls through and adds the state label.
        if (connectionPanel != null && state in setOf(Active, Hibernated)) {
          panel.setContent(connectionPanel)
          // This exits only the current run of the effect body and skips the state label.
          return@effect
        }

        val statusLabel = JLabel().also {
          it.foreground = UIUtil.getContextHelpForeground()
          it.font = JBFont.smallOrNewUiMedium()
        }
        // Clears the previous run's children so that repeated runs do not pile up components.
        panel.removeAll()
        connectionPanel?.let { panel.add(it) }
        panel.add(statusLabel)

        when (state) {
          Active, Hibernated -> {
            // The update time is read only in this branch.
            val updatedTime = workspaceComponentVm.updated.live
            // Combines the state name with the time elapsed from the last update until now.
            statusLabel.text = SpaceGatewayBundle.message(
              "rd.list.workspace.updated.text",
              state.visibleString,
              DateFormatUtil.formatBetweenDates(updatedTime.millis, nowMs))
          }
          else -> statusLabel.text = state.visibleString
        }
      }
    }

    return panel
  }

  fun createErrorStateComponent(workspaceComponentVm: SpaceGatewayDevEnvComponentVm, state: RdWorkspaceState?, connectionError: String?): JComponent {
    val contentPanel = horizontalPanel(horizontalGap = 5)
    // The text falls back from the state's text, to the connection error, to a fixed message.
    val errorText = state?.visibleString ?: connectionError ?: "Unknown error"

    val stateErrorLabel = JLabel(errorText).also {
      it.foreground = NamedColorUtil.getErrorForeground()
      it.font = JBFont.smallOrNewUiMedium()
    }

    // Clicking the link calls openInWeb on the environment's view model.
    val learnWhyErrorLabel = ActionLink(SpaceGatewayBundle.message("rd.list.failed.learn.why")) {
      workspaceComponentVm.openInWeb()
    }.apply {
      font = JBFont.smallOrNewUiMedium()
    }

    contentPanel.add(stateErrorLabel)
    contentPanel.add(learnWhyErrorLabel)

    return contentPanel
  }

  /**
   * Disconnected yields null, so callers show only the state label or the error row.
   */
  fun createConnectionStatusComponent(connectionState: ConnectionState): JComponent? = when (connectionState) {
    is ConnectionState.Connected -> createConnectedStateComponent(connectionState)
    is ConnectionState.Connecting -> createConnectingStateComponent(connectionState)
    is ConnectionState.Disconnected -> {
      null
    }
  }

  private fun createConnectingStateComponent(connectingState: ConnectionState.Connecting): JComponent {
    val component = horizontalPanel(horizontalGap = 5)

    val connectingToIdeLabel = JBLabel(SpaceGatewayBundle.message("rd.list.label.connecting.to.ide")).also {
      it.foreground = UIUtil.getContextHelpForeground()
      it.font = JBFont.smallOrNewUiMedium()
    }

    val cancelActionLabel = ActionLink(SpaceGatewayBundle.message("rd.list.cancel.connection.to.ide")) {
      // Cancels through the action carried by this particular Connecting state.
      connectingState.cancelAction()
    }.also {
      it.font = JBFont.smallOrNewUiMedium()
    }
    component.add(connectingToIdeLabel)
    component.add(cancelActionLabel)

    return component
  }

  private fun createConnectedStateComponent(connectedState: ConnectionState.Connected): JComponent {
    val component = horizontalPanel(horizontalGap = 5)

    val clientIsRunningLabel = JBLabel(SpaceGatewayBundle.message("rd.list.label.jetbrains.client.running"), SwingConstants.LEFT).also {
      it.foreground = UIUtil.getContextHelpForeground()
      it.font = JBFont.smallOrNewUiMedium()
    }
    val quitActionLabel = ActionLink(SpaceGatewayBundle.message("rd.list.connected.client.quit")) {
      // Quits through the action carried by this particular Connected state.
      connectedState.quitAction()
    }.apply {
      font = JBFont.smallOrNewUiMedium()
    }
    component.add(clientIsRunningLabel)
    component.add(quitActionLabel)
    return component
  }
}
