// Stand-in for the IDE platform's AnimatedIcon (host class, not served by any registry): only the members this
// plug-in calls. The default one is a spinner that asks its component to repaint while it is painted.
package com.intellij.ui

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints
import javax.swing.Icon
import javax.swing.Timer
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

open class AnimatedIcon private constructor(private val size: Int, private val frameMillis: Int, private val frames: Int) : Icon {
    override fun getIconWidth(): Int = size

    override fun getIconHeight(): Int = size

    override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
        val frame = (System.currentTimeMillis() / frameMillis % frames).toInt()
        val g2 = g.create() as Graphics2D
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            g2.stroke = BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
            val center = size / 2.0
            for (i in 0 until frames) {
                // The spoke of the current frame is darkest, the ones behind it fade out.
                val age = (frame - i + frames) % frames
                g2.color = Color(128, 128, 128, 255 - age * 200 / frames)
                val angle = 2 * PI * i / frames
                g2.drawLine(
                    (x + center + cos(angle) * size * 0.2).toInt(), (y + center + sin(angle) * size * 0.2).toInt(),
                    (x + center + cos(angle) * size * 0.45).toInt(), (y + center + sin(angle) * size * 0.45).toInt()
                )
            }
        }
        finally {
            g2.dispose()
        }
        if (c != null) {
            Timer(frameMillis) { c.repaint() }.apply { isRepeats = false }.start()
        }
    }

    class Default private constructor() {
        companion object {
            @JvmField
            val INSTANCE: AnimatedIcon = AnimatedIcon(16, 125, 8)
        }
    }
}
