/*
 * Gives the dev environment screens the current look-and-feel panel and separator colours, falling
 * back to white and light grey.
 */
package com.intellij.space.gateway.rd

import java.awt.Color
import javax.swing.UIManager

/**
 * Look of the dev environment screens.
 */
object SpaceGatewayRdUiParams {
  object Colors {
    val backgroundColor: Color get() = UIManager.getColor("Panel.background") ?: Color.WHITE

    val borderColor: Color get() = UIManager.getColor("Separator.foreground") ?: Color.LIGHT_GRAY
  }
}
