/*
 * Concrete connector that ties the base connector to SpaceGatewayContext and supplies its id, main
 * icon, welcome-screen tab for recent connections and documentation page.
 */
package com.intellij.space.gateway

import com.intellij.space.gateway.ui.SpaceGatewayExplorePlace
import com.intellij.space.gateway.ui.SpaceGatewayWelcomeScreenTab
import com.intellij.space.gateway.ui.exploreUrl
import com.jetbrains.gateway.api.GatewayConnectorDocumentationPage
import com.jetbrains.gateway.api.GatewayRecentConnections

import java.awt.Component

import javax.swing.Icon

class SpaceGatewayConnector : AbstractSpaceGatewayConnector() {
  /**
   * Returns a singleton object, so the value is already available when the base init block reads
   * context.
   */
  override val context: SpaceGatewayContext get() = SpaceGatewayContext

  override val icon: Icon get() = SpaceGatewayIcons.Icons.Main_64

  /**
   * The tab gets the callback so it can replace the content that Gateway shows.
   */
  override fun getRecentConnections(setContentCallback: (Component) -> Unit): GatewayRecentConnections =
    SpaceGatewayWelcomeScreenTab(setContentCallback)

  override fun getConnectorId(): String = "space.connector"

  /**
   * Built on each read from the explore URL of the MAIN_GATEWAY place.
   */
  override val documentationAction: GatewayConnectorDocumentationPage
    get() = GatewayConnectorDocumentationPage(SpaceGatewayExplorePlace.MAIN_GATEWAY.exploreUrl)
}
