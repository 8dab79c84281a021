// Stand-in for the IDE platform's IdeBorderFactory and SideBorder (host classes, not served by any registry): only
// the members this plug-in calls.
package com.intellij.ui

import java.awt.Color
import javax.swing.border.Border
import javax.swing.border.MatteBorder

object SideBorder {
    const val BOTTOM: Int = 4
}

object IdeBorderFactory {
    /** A one-pixel line on the given sides (SideBorder flags). */
    @JvmStatic
    fun createBorder(color: Color, sides: Int): Border =
        MatteBorder(0, 0, if (sides and SideBorder.BOTTOM != 0) 1 else 0, 0, color)
}
