/*
 * Sends the gateway's request for its main connector screen to the Space tab on the welcome
 * screen.
 */
package com.intellij.space.gateway

import com.intellij.space.gateway.ui.SpaceGatewayWelcomeScreenTab

object SpaceGatewayNavigation : AbstractSpaceGatewayNavigation {
  override fun showMainGatewayConnectorScreen() {
    SpaceGatewayWelcomeScreenTab.openSpaceTab()
  }
}
