// Stand-in for the IDE platform's AllIcons (host class, not served by any registry): only the icons this plug-in
// uses, as blank placeholders of their sizes (the platform's art is not here).
package com.intellij.icons

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

object AllIcons {
    object General {
        @JvmField
        val Warning: Icon = BlankIcon(16, 16)

        @JvmField
        val LinkDropTriangle: Icon = BlankIcon(9, 16)
    }

    private class BlankIcon(private val width: Int, private val height: Int) : Icon {
        override fun getIconWidth(): Int = width

        override fun getIconHeight(): Int = height

        override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
        }
    }
}
