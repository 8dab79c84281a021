// Stand-in for the IDE platform's NonOpaquePanel (host class, not served by any registry): only the members this
// plug-in calls.
package com.intellij.ui.components.panels

import java.awt.BorderLayout
import javax.swing.JPanel

open class NonOpaquePanel : JPanel(BorderLayout()) {
    init {
        isOpaque = false
    }
}
