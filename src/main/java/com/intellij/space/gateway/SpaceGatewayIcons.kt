/*
 * Holds two icons loaded from bundled PNG resources once the nested object initialises.
 */
package com.intellij.space.gateway

import com.intellij.space.SpaceIcons
import javax.swing.Icon

object SpaceGatewayIcons {
  object Icons {
    @JvmField val Main_16: Icon = SpaceIcons.load("/icons/space/gatewayMain_16.png")
    @JvmField val Main_64: Icon = SpaceIcons.load("/icons/space/gatewayMain_64.png")
  }
}
