/*
 * Checks SpaceGatewayConnector's tile texts and icon against the bundle, and that createView
 * returns the connector action when the saved server settings are enabled and the sign-in view
 * otherwise. PER_CLASS lets @BeforeAll be a plain method, which sets headless mode and a temporary
 * home before SpaceSettings is first read.
 */
package com.intellij.space.gateway

import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.ui.SpaceGatewayConnectorView
import com.intellij.space.settings.SpaceServerSettings
import com.intellij.space.settings.SpaceSettings
import com.jetbrains.gateway.api.GatewayConnectorAction
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.TestInstance

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SpaceGatewayConnectorTest {
  @BeforeAll
  fun keepSettingsApart() {
    System.setProperty("java.awt.headless", "true")
    System.setProperty("user.home", Files.createTempDirectory("space-gateway-test").toString())
  }

  @Test
  fun `the tile shows the texts of the bundle and the 64 px icon`() {
    val connector = SpaceGatewayConnector()
    assertEquals(SpaceGatewayBundle.message("connector.title"), connector.title)
    assertEquals(SpaceGatewayBundle.message("connector.action.text"), connector.actionText)
    assertEquals(SpaceGatewayBundle.message("connector.description"), connector.description)
    // The tile icon must be 64 px wide.
    assertEquals(64, connector.icon.iconWidth)
  }

  @Test
  fun `a returning user gets the action, a new one the sign-in view`() {
    val settings = SpaceSettings.getInstance()
    val lifetime = LifetimeDefinition()
    try {
      // Only the enabled flag differs between the two cases, so it alone decides which view is
      // made.
      settings.serverSettings = SpaceServerSettings(enabled = true, server = "http://127.0.0.1:1")
      assertIs<GatewayConnectorAction>(SpaceGatewayConnector().createView(lifetime))

      settings.serverSettings = SpaceServerSettings(enabled = false, server = "http://127.0.0.1:1")
      assertIs<SpaceGatewayConnectorView>(SpaceGatewayConnector().createView(lifetime))
    }
    finally {
      // The lifetime ends even when an assertion fails, ending both views.
      lifetime.terminate()
    }
  }
}
