/*
 * Bundles everything one gateway variant supplies: its workspace component, connection service,
 * settings and rd connect manager, plus its connector class, name, icons, message bundle and
 * navigation.
 */
package com.intellij.space.gateway

import com.intellij.space.components.AbstractSpaceWorkspaceComponent
import com.intellij.space.gateway.messages.AbstractSpaceGatewayBundle
import com.intellij.space.gateway.rd.list.AbstractSpaceGatewayRdConnectManager
import com.intellij.space.settings.AbstractSpaceSettings
import com.jetbrains.gateway.api.GatewayConnector

import javax.swing.Icon

interface AbstractSpaceGatewayContext {
  /**
   * By default returns the implementing object itself.
   */
  val context: AbstractSpaceGatewayContext get() = this

  fun workspaceComponent(): AbstractSpaceWorkspaceComponent

  fun connectionService(): AbstractSpaceGatewayConnectionService

  fun settings(): AbstractSpaceSettings

  fun rdConnectManager(): AbstractSpaceGatewayRdConnectManager

  fun gatewayConnectorClass(): Class<out GatewayConnector>

  val contextName: String

  fun icon16(): Icon

  fun icon64(): Icon

  fun bundle(): AbstractSpaceGatewayBundle

  val navigation: AbstractSpaceGatewayNavigation
}
