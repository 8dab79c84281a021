// Stand-in for the IDE platform's StatusText (host class, not served by any registry): only the members this plug-in
// calls. It is the text (and icon) that an empty field shows.
package com.intellij.util.ui

import java.awt.Graphics
import javax.swing.JComponent
import javax.swing.JLabel

class StatusText internal constructor(private val owner: JComponent) {
    /** Holds the text and icon; it is painted over the owner, never added to it. */
    val component: JLabel = object : JLabel() {
        override fun repaint(tm: Long, x: Int, y: Int, width: Int, height: Int) {
            owner.repaint()
        }
    }.apply { foreground = UIUtil.getContextHelpForeground() }

    var text: String
        get() = component.text.orEmpty()
        set(value) {
            component.text = value
            owner.repaint()
        }

    internal fun paint(g: Graphics) {
        if (component.text.isNullOrEmpty() && component.icon == null) return
        val insets = owner.insets
        component.font = owner.font
        component.setSize(owner.width - insets.left - insets.right, owner.height - insets.top - insets.bottom)
        val g2 = g.create(insets.left, insets.top, component.width, component.height)
        try {
            component.paint(g2)
        }
        finally {
            g2.dispose()
        }
    }
}
