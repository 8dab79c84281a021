// Stand-in for the IDE platform's JBUI, JBDimension, JBFont, NamedColorUtil and UIUtil (host classes, not served by
// any registry): only the members this plug-in calls. Sizes are scaled by JBUIScale; colours and fonts come from
// the Swing look and feel.
package com.intellij.util.ui

import com.intellij.ui.scale.JBUIScale
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Dimension
import java.awt.Font
import java.awt.Window
import javax.swing.JComponent
import javax.swing.UIManager
import javax.swing.border.Border
import javax.swing.border.EmptyBorder

object JBUI {
    object Borders {
        @JvmStatic
        fun empty(top: Int, left: Int, bottom: Int, right: Int): Border =
            EmptyBorder(JBUIScale.scale(top), JBUIScale.scale(left), JBUIScale.scale(bottom), JBUIScale.scale(right))

        @JvmStatic
        fun empty(topAndBottom: Int, leftAndRight: Int): Border = empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight)

        @JvmStatic
        fun empty(offsets: Int): Border = empty(offsets, offsets, offsets, offsets)
    }
}

class JBDimension(width: Int, height: Int) : Dimension(JBUIScale.scale(width), JBUIScale.scale(height))

object JBFont {
    /** The label font, one point smaller. */
    @JvmStatic
    fun smallOrNewUiMedium(): Font {
        val font = UIManager.getFont("Label.font") ?: Font(Font.DIALOG, Font.PLAIN, 12)
        return font.deriveFont(font.size2D - 1f)
    }
}

object NamedColorUtil {
    @JvmStatic
    fun getErrorForeground(): Color = UIManager.getColor("Component.errorFocusColor") ?: Color(0xC7, 0x22, 0x2D)

    @JvmStatic
    fun getInactiveTextColor(): Color = UIManager.getColor("Label.disabledForeground") ?: Color.GRAY
}

object UIUtil {
    @JvmStatic
    fun getContextHelpForeground(): Color = UIManager.getColor("Label.disabledForeground") ?: Color.GRAY

    @JvmStatic
    fun setBackgroundRecursively(component: Component, bg: Color) {
        component.background = bg
        if (component is Container) component.components.forEach { setBackgroundRecursively(it, bg) }
    }

    @JvmStatic
    fun setOpaqueRecursively(component: Component, opaque: Boolean) {
        if (component is JComponent) component.isOpaque = opaque
        if (component is Container) component.components.forEach { setOpaqueRecursively(it, opaque) }
    }

    @JvmStatic
    fun setAutoRequestFocus(window: Window, value: Boolean) {
        window.isAutoRequestFocus = value
    }
}
