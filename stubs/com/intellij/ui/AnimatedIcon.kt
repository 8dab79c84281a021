// Stand-in for the IDE platform's AnimatedIcon (host class, not served by any registry): only the members this
// plug-in calls. The default one is a blank placeholder of the platform's spinner size (the platform's art is not here).
package com.intellij.ui

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

open class AnimatedIcon private constructor(private val size: Int) : Icon {
    override fun getIconWidth(): Int = size

    override fun getIconHeight(): Int = size

    override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
    }

    class Default private constructor() {
        companion object {
            @JvmField
            val INSTANCE: AnimatedIcon = AnimatedIcon(16)
        }
    }
}
