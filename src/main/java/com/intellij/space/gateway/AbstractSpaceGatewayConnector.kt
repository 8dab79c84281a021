/*
 * Base Gateway connector that takes its texts, services and navigation from a context supplied by
 * a subclass. Building the connector starts the connection service. createView returns a plain
 * action that opens the main connector screen when server settings are already enabled, and the
 * full connector view otherwise.
 */
package com.intellij.space.gateway

import com.intellij.space.gateway.ui.SpaceGatewayConnectorView
import com.jetbrains.gateway.api.GatewayConnector
import com.jetbrains.gateway.api.GatewayConnectorAction
import com.jetbrains.gateway.api.GatewayConnectorView
import com.jetbrains.rd.util.lifetime.Lifetime

abstract class AbstractSpaceGatewayConnector : GatewayConnector {

  abstract val context: AbstractSpaceGatewayContext

  override val title: String get() = context.bundle().message("connector.title")

  override val actionText: String get() = context.bundle().message("connector.action.text")

  override val description: String get() = context.bundle().message("connector.description")

  override fun isAvailable(): Boolean = true

  /**
   * Example: with serverSettings.enabled true, the returned view is only an action, and invoking
   * it navigates instead of showing a login view.
   */
  override fun createView(lifetime: Lifetime): GatewayConnectorView =
    if (userWasConnectedToSpace()) OpenSpaceTabConnectorAction()
    else SpaceGatewayConnectorView(lifetime.spaceLifetime(), context)

  init {
    // Runs in the base constructor, so the subclass's context getter must already work at that
    // point.
    context.connectionService() // initialize connection service eagerly
  }

  private inner class OpenSpaceTabConnectorAction : GatewayConnectorAction {
    override fun invoke() {
      context.navigation.showMainGatewayConnectorScreen()
    }
  }

  private fun userWasConnectedToSpace() = context.settings().serverSettings.enabled
}
