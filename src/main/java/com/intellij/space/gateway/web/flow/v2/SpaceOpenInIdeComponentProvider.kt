/*
 * Supplies the Gateway connection frame with its custom Swing content. Each createComponent call
 * builds a new SpaceOpenInIdeComponent that shares this provider's lifetime and connection flow.
 * closeConfirmationText is chosen once, at construction, as a macOS-specific or generic localized
 * message.
 */
package com.intellij.space.gateway.web.flow.v2

import com.intellij.openapi.util.SystemInfo
import com.intellij.space.gateway.connection.SpaceConnectionFlow
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.jetbrains.gateway.api.CustomConnectionFrameComponentProvider
import com.jetbrains.gateway.api.CustomConnectionFrameContext

import javax.swing.JComponent

import libraries.coroutines.extra.Lifetime

class SpaceOpenInIdeComponentProvider(private val lt: Lifetime, private val connectionFlow: SpaceConnectionFlow) : CustomConnectionFrameComponentProvider {
  val closeConfirmationText: String = if (SystemInfo.isMac) SpaceGatewayBundle.message("open.in.ide.connection.dialog.exit.confirmation.mac") else
    SpaceGatewayBundle.message("open.in.ide.connection.dialog.exit.confirmation.other")

  override fun createComponent(context: CustomConnectionFrameContext): JComponent = SpaceOpenInIdeComponent(lt, context, connectionFlow)
}
