/*
 * Plugs the spaceport flavour into the gateway. Its context, icon and connector id come from
 * SpaceportGatewayContext, and its recent-connections view is a welcome screen tab built for that
 * context.
 */
package com.intellij.space.gateway.spaceport

import com.intellij.space.gateway.AbstractSpaceGatewayConnector
import com.intellij.space.gateway.ui.SpaceGatewayWelcomeScreenTab
import com.jetbrains.gateway.api.GatewayRecentConnections
import java.awt.Component
import javax.swing.Icon

/**
 * The spaceport flavour of the connector.
 */
class SpaceportGatewayConnector : AbstractSpaceGatewayConnector() {
  override val context: SpaceportGatewayContext get() = SpaceportGatewayContext

  override val icon: Icon get() = context.icon64()

  override fun getRecentConnections(setContentCallback: (Component) -> Unit): GatewayRecentConnections =
    SpaceGatewayWelcomeScreenTab(setContentCallback, context)

  override fun getConnectorId(): String = "spaceport.connector"
}
