/*
 * Loads the status icons from the classpath when Icons is first used. A missing resource fails
 * that initialization through requireNotNull.
 */
package com.intellij.space

import javax.swing.Icon
import javax.swing.ImageIcon

object SpaceIcons {
  object Icons {
    @JvmField val Active: Icon = load("/icons/space/active.png")
    @JvmField val ContextHelp: Icon = load("/icons/space/contextHelp.png")
    @JvmField val Error: Icon = load("/icons/space/error.png")
    @JvmField val Hibernated: Icon = load("/icons/space/hibernated.png")
    @JvmField val Terminated: Icon = load("/icons/space/terminated.png")
  }

  internal fun load(path: String): Icon =
    ImageIcon(requireNotNull(SpaceIcons::class.java.getResource(path)) { "Icon $path not found" })
}
