// Stand-in for the IDE platform's ActionLink and BrowserLink (host classes, not served by any registry): only the
// members this plug-in calls. A link is a borderless button drawn as link text.
package com.intellij.ui.components

import com.intellij.ide.BrowserUtil
import java.awt.Color
import java.awt.Cursor
import java.awt.event.ActionEvent
import javax.swing.JButton
import javax.swing.UIManager

open class ActionLink(text: String, perform: (ActionEvent) -> Unit) : JButton(text) {
    init {
        isBorderPainted = false
        isContentAreaFilled = false
        isFocusPainted = false
        isOpaque = false
        margin = java.awt.Insets(0, 0, 0, 0)
        foreground = UIManager.getColor("Component.linkColor") ?: Color(0x58, 0x9D, 0xF6)
        cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
        addActionListener { perform(it) }
    }
}

/** Opens its address when clicked; the address is also its tooltip. */
class BrowserLink(text: String, url: String) : ActionLink(text, { BrowserUtil.browse(url) }) {
    init {
        toolTipText = url
    }
}
