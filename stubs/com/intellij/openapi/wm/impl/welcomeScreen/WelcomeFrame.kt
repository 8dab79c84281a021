// Stand-in for the IDE platform's WelcomeFrame (host class, not served by any registry): only the members this
// plug-in calls. The welcome frame is the stand-in host's main window: the first frame it opened.
package com.intellij.openapi.wm.impl.welcomeScreen

import java.awt.Frame
import javax.swing.SwingUtilities

object WelcomeFrame {
    /** Shows the host's main window, brought to front and restored when iconified. */
    @JvmStatic
    fun showNow() {
        SwingUtilities.invokeLater {
            val frame = Frame.getFrames().firstOrNull { it.isDisplayable } ?: return@invokeLater
            frame.extendedState = frame.extendedState and Frame.ICONIFIED.inv()
            frame.isVisible = true
            frame.toFront()
        }
    }
}
