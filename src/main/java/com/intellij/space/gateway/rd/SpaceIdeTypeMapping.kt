package com.intellij.space.gateway.rd

import com.intellij.space.SpaceIcons
import com.jetbrains.gateway.ssh.IntelliJPlatformProduct

/**
 * The host's IDE products for the IDE type ids of dev environments.
 */
object SpaceIdeTypeMapping {
  // by name or by product code
  private val productIds = setOf("idea", "iu", "ic", "rider", "rd", "pycharm", "py", "goland", "go", "webstorm", "ws", "phpstorm", "ps",
                                 "clion", "cl", "rubymine", "rm")

  /**
   * Built on the first lookup, so the icon loads only when needed. Every id maps to a product with
   * the same icon.
   */
  private val products: Map<String, IntelliJPlatformProduct> by lazy {
    productIds.associateWith { IntelliJPlatformProduct(SpaceIcons.load("/icons/space/ide_16.png")) }
  }

  /**
   * The product of [ideTypeId] (case ignored), or null for an id the host doesn't know.
   */
  fun getPlatformProduct(ideTypeId: String): IntelliJPlatformProduct? = products[ideTypeId.lowercase()]
}
