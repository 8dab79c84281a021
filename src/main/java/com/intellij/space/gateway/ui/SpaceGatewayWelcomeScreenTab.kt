/*
 * Provides the connector's tab on the host's welcome screen and switches its content between the
 * sign-in view and the signed-in view of dev environments. Each tab created registers itself in a
 * per-context map, so openSpaceTab can later rebuild the newest tab of a context through the
 * host's content callback. createRecentsView collects the connection status on the UI thread and
 * rebuilds the panel only when the signed-in flag flips. Each content it builds gets its own
 * lifetime from a sequence.
 */
package com.intellij.space.gateway.ui

import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.SpaceGatewayConnectionStatus
import com.intellij.space.gateway.SpaceGatewayContext
import com.intellij.space.gateway.launchOnUi
import com.intellij.space.gateway.rd.list.SpaceGatewayRdListWithFiltersVm
import com.intellij.space.gateway.rd.list.SpaceGatewayRdManagingComponentFactory
import com.intellij.space.gateway.rd.list.SpaceGatewayRdManagingUiContext
import com.intellij.space.gateway.spaceLifetime
import com.jetbrains.gateway.api.GatewayRecentConnections
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import java.awt.BorderLayout
import java.awt.Component
import java.awt.FlowLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingUtilities

/**
 * The connector's tab on the host's welcome screen: the sign-in view while signed out, the dev
 * environments of the server while signed in.
 */
class SpaceGatewayWelcomeScreenTab(
  private val setContentCallback: (Component) -> Unit,
  private val context: AbstractSpaceGatewayContext = SpaceGatewayContext,
) : GatewayRecentConnections {
  init {
    // A later tab of the same context replaces the earlier one in the map, so openSpaceTab reaches
    // only the newest.
    lastTabs[context] = this
  }

  override fun createRecentsView(lifetime: Lifetime): JComponent {
    // Converts the host's lifetime into the kind that launchOnUi and the views below take.
    val lt = lifetime.spaceLifetime()
    val panel = JPanel(BorderLayout())
    val contentLifetimes = runtime.reactive.SequentialLifetimes(lt)
    // Null until the first status arrives, so the first status always builds content, whatever it
    // is.
    var shownConnected: Boolean? = null
    lt.launchOnUi {
      context.connectionService().connectionStatus.collect { status ->
        // the content is rebuilt only when signing in or out, not on every status
        val connected = status is SpaceGatewayConnectionStatus.Connected
        // For example, Connecting after Disconnected is false to false, so the sign-in view stays
        // and keeps its progress text. Connected after Connecting is false to true, so the panel
        // is rebuilt.
        if (connected == shownConnected) return@collect
        shownConnected = connected
        // Takes a fresh lifetime for the new content. The sequence ends the one handed out before,
        // so the old view's collectors stop.
        val contentLifetime = contentLifetimes.next()
        // Swing doesn't re-lay out or redraw a changed container by itself, hence the revalidate
        // and repaint after the swap.
        panel.removeAll()
        panel.add(
          if (status is SpaceGatewayConnectionStatus.Connected) connectedContent(contentLifetime, status)
          else SpaceGatewayConnectorView(contentLifetime, context).component,
          BorderLayout.CENTER)
        panel.revalidate()
        panel.repaint()
      }
    }
    return panel
  }

  /**
   * Who is signed in where, with sign-out, above the dev environments of the server.
   */
  private fun connectedContent(lt: libraries.coroutines.extra.Lifetime, status: SpaceGatewayConnectionStatus.Connected): JComponent =
    JPanel(BorderLayout()).apply {
      add(JPanel(FlowLayout(FlowLayout.LEADING)).apply {
        add(JLabel(context.bundle().message("connector.view.connected", status.server), context.icon16(), JLabel.LEADING))
        add(JButton(context.bundle().message("connector.view.sign.out")).apply {
          addActionListener { context.connectionService().signOut() }
        })
      }, BorderLayout.NORTH)
      // With no workspace yet, only the header with sign-out is shown, without the list of dev
      // environments.
      val workspace = context.workspaceComponent().workspace.value ?: return@apply
      // The view model and the component share lt, so both end when this content is replaced. The
      // UI context gets the host's content callback.
      add(SpaceGatewayRdManagingComponentFactory(context).create(lt, SpaceGatewayRdListWithFiltersVm(lt, context, workspace),
                                                                 SpaceGatewayRdManagingUiContext(setContentCallback)), BorderLayout.CENTER)
    }

  companion object {
    /**
     * Keyed by context and holds the last tab built for each one; only openSpaceTab reads it.
     */
    private val lastTabs = HashMap<AbstractSpaceGatewayContext, SpaceGatewayWelcomeScreenTab>()

    /**
     * Each reopen takes the next lifetime, which ends the one given to the view built before.
     */
    private val openLifetimes = SequentialLifetimes(LifetimeDefinition())

    /**
     * Shows the connector's tab afresh in the place of the last tab of [context] that the host
     * asked for.
     */
    fun openSpaceTab(context: AbstractSpaceGatewayContext = SpaceGatewayContext) {
      // Does nothing until the host has created a tab for context.
      val tab = lastTabs[context] ?: return
      // Builds the view on the Swing event thread, because both the panel and the callback are
      // Swing code.
      SwingUtilities.invokeLater {
        tab.setContentCallback(tab.createRecentsView(openLifetimes.next()))
      }
    }
  }
}
