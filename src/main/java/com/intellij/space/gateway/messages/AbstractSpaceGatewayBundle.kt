/*
 * Looks up a bundle by its path on first use, in the root locale and through the class's own
 * loader, and fills keyed messages with MessageFormat. The two objects differ only in that path.
 */
package com.intellij.space.gateway.messages

import java.text.MessageFormat
import java.util.ResourceBundle

/**
 * Texts of one connector flavour, read from the `.properties` file at [bundlePath].
 */
abstract class AbstractSpaceGatewayBundle(private val bundlePath: String) {
  private val bundle: ResourceBundle by lazy { ResourceBundle.getBundle(bundlePath, java.util.Locale.ROOT, javaClass.classLoader) }

  /**
   * Each parameter is turned into its string before formatting, and a null parameter stays null.
   */
  fun message(key: String, vararg params: Any?): String =
    MessageFormat(bundle.getString(key)).format(params.map { it?.toString() }.toTypedArray())
}

object SpaceGatewayBundle : AbstractSpaceGatewayBundle("messages.SpaceGatewayBundle")

object SpaceportGatewayBundle : AbstractSpaceGatewayBundle("messages.SpaceportGatewayBundle")
