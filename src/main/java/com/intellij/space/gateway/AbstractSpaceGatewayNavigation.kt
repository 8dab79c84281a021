/*
 * Lets connectors ask the host to show the main connector screen.
 */
package com.intellij.space.gateway

interface AbstractSpaceGatewayNavigation {
  fun showMainGatewayConnectorScreen()
}
