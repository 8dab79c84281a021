/*
 * Bundles the spaceport flavour's services behind the shared context interface. The workspace
 * component, connection service, settings and connect manager each come from their own
 * getInstance, alongside the connector class, icons and message bundle. Navigation back to the
 * main connector screen opens the welcome screen tab for this same context.
 * SpaceportGatewayConnectionService is the service that gives the shared connection logic this
 * flavour's workspace component.
 */
package com.intellij.space.gateway.spaceport

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.space.gateway.AbstractSpaceGatewayConnectionService
import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.AbstractSpaceGatewayNavigation
import com.intellij.space.gateway.SpaceGatewayIcons
import com.intellij.space.gateway.messages.SpaceportGatewayBundle
import com.intellij.space.gateway.rd.list.AbstractSpaceGatewayRdConnectManager
import com.intellij.space.gateway.spaceport.devEnv.list.SpaceportGatewayRdConnectManager
import com.intellij.space.gateway.ui.SpaceGatewayWelcomeScreenTab
import com.intellij.space.spaceport.components.SpaceportWorkspaceComponent
import com.intellij.space.spaceport.settings.SpaceportSettings
import com.jetbrains.gateway.api.GatewayConnector
import javax.swing.Icon

/**
 * The context of the spaceport flavour of the connector.
 */
object SpaceportGatewayContext : AbstractSpaceGatewayContext {
  override val contextName: String = "Spaceport"

  override fun workspaceComponent(): SpaceportWorkspaceComponent = SpaceportWorkspaceComponent.getInstance()

  override fun connectionService(): SpaceportGatewayConnectionService = SpaceportGatewayConnectionService.getInstance()

  override fun settings(): SpaceportSettings = SpaceportSettings.getInstance()

  /**
   * Returns the spaceport connect manager rather than the plain one, typed as the shared base
   * class.
   */
  override fun rdConnectManager(): AbstractSpaceGatewayRdConnectManager = SpaceportGatewayRdConnectManager.getInstance()

  override fun gatewayConnectorClass(): Class<out GatewayConnector> = SpaceportGatewayConnector::class.java

  override fun icon16(): Icon = SpaceGatewayIcons.Icons.Main_16

  override fun icon64(): Icon = SpaceGatewayIcons.Icons.Main_64

  override fun bundle(): SpaceportGatewayBundle = SpaceportGatewayBundle

  override val navigation: AbstractSpaceGatewayNavigation = object : AbstractSpaceGatewayNavigation {
    override fun showMainGatewayConnectorScreen() {
      SpaceGatewayWelcomeScreenTab.openSpaceTab(SpaceportGatewayContext)
    }
  }
}

@Service
class SpaceportGatewayConnectionService : AbstractSpaceGatewayConnectionService() {
  /**
   * Calls the same SpaceportWorkspaceComponent.getInstance() as the context's workspaceComponent,
   * so both reach one component.
   */
  override fun workspaceComponent(): SpaceportWorkspaceComponent = SpaceportWorkspaceComponent.getInstance()

  companion object {
    fun getInstance(): SpaceportGatewayConnectionService = service()
  }
}
