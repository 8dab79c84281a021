// Stand-in for the IDE platform's AllIcons (host class, not served by any registry): only the icons this plug-in
// uses, drawn as simple shapes.
package com.intellij.icons

import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Polygon
import java.awt.RenderingHints
import javax.swing.Icon

object AllIcons {
    object General {
        @JvmField
        val Warning: Icon = ShapeIcon(16, 16, Color(0xF2, 0xA7, 0x1B)) { x, y ->
            Polygon(intArrayOf(x + 8, x + 15, x + 1), intArrayOf(y + 1, y + 14, y + 14), 3)
        }

        @JvmField
        val LinkDropTriangle: Icon = ShapeIcon(9, 16, Color.GRAY) { x, y ->
            Polygon(intArrayOf(x + 1, x + 8, x + 4), intArrayOf(y + 6, y + 6, y + 10), 3)
        }
    }

    private class ShapeIcon(private val width: Int, private val height: Int, private val color: Color, private val shape: (Int, Int) -> Polygon) : Icon {
        override fun getIconWidth(): Int = width

        override fun getIconHeight(): Int = height

        override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
            val g2 = g.create() as Graphics2D
            try {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
                g2.color = color
                g2.fill(shape(x, y))
            }
            finally {
                g2.dispose()
            }
        }
    }
}
