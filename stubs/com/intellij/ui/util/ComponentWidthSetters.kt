// Stand-in for the IDE platform's component size setters (host functions, not served by any registry): only the
// members this plug-in calls.
package com.intellij.ui.util

import javax.swing.JComponent

fun JComponent.setPreferredWidth(width: Int) {
    preferredWidth = width
}

fun JComponent.setMinimumWidth(width: Int) {
    minimumWidth = width
}
