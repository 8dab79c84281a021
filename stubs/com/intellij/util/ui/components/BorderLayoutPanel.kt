// Stand-in for the IDE platform's BorderLayoutPanel (host class, not served by any registry): only the members this
// plug-in calls.
package com.intellij.util.ui.components

import java.awt.BorderLayout
import java.awt.Component
import javax.swing.JPanel

open class BorderLayoutPanel : JPanel(BorderLayout()) {
    fun addToCenter(component: Component): BorderLayoutPanel = apply { add(component, BorderLayout.CENTER) }

    fun addToBottom(component: Component): BorderLayoutPanel = apply { add(component, BorderLayout.SOUTH) }
}
