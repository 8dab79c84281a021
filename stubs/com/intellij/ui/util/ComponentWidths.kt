// Stand-in for the IDE platform's component size properties (host functions, not served by any registry): only the
// members this plug-in calls.
package com.intellij.ui.util

import java.awt.Dimension
import javax.swing.JComponent

var JComponent.preferredWidth: Int
    get() = preferredSize.width
    set(value) {
        preferredSize = Dimension(value, preferredSize.height)
    }

var JComponent.minimumWidth: Int
    get() = minimumSize.width
    set(value) {
        minimumSize = Dimension(value, minimumSize.height)
    }
