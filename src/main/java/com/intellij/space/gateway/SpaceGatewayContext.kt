/*
 * Implements AbstractSpaceGatewayContext with Space-specific values: each accessor returns a fixed
 * name, a singleton service, settings, an icon, the message bundle or the navigation object. Code
 * written against the abstract contract can therefore reach all of these through this one object.
 */
package com.intellij.space.gateway

import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.list.SpaceGatewayRdConnectManager
import com.intellij.space.settings.SpaceSettings
import com.jetbrains.gateway.api.GatewayConnector
import javax.swing.Icon

object SpaceGatewayContext : AbstractSpaceGatewayContext {
  override val contextName: String = "Space"

  override fun workspaceComponent(): SpaceWorkspaceComponent = SpaceWorkspaceComponent.getInstance()

  override fun connectionService(): SpaceGatewayConnectionService = SpaceGatewayConnectionService.instance

  override fun settings(): SpaceSettings = SpaceSettings.getInstance()

  override fun rdConnectManager(): SpaceGatewayRdConnectManager = SpaceGatewayRdConnectManager.getInstance()

  /**
   * Builds a new SpaceGatewayConnector on every call only to read its runtime class.
   */
  override fun gatewayConnectorClass(): Class<out GatewayConnector> = SpaceGatewayConnector().javaClass

  override fun icon16(): Icon = SpaceGatewayIcons.Icons.Main_16

  override fun icon64(): Icon = SpaceGatewayIcons.Icons.Main_64

  override fun bundle(): SpaceGatewayBundle = SpaceGatewayBundle

  /**
   * A getter rather than a stored value; it returns the SpaceGatewayNavigation singleton on each
   * access.
   */
  override val navigation: SpaceGatewayNavigation
    get() = SpaceGatewayNavigation
}
