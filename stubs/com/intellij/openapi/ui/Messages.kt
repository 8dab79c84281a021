// Stand-in for the IDE platform's Messages (host class, not served by any registry): only the members this plug-in
// calls. Dialogs are JOptionPanes shown on the event dispatch thread; without a display the message is logged.
package com.intellij.openapi.ui

import com.intellij.openapi.diagnostic.logger
import java.awt.GraphicsEnvironment
import javax.swing.JOptionPane
import javax.swing.SwingUtilities

object Messages {
    private val LOG = logger<Messages>()

    @JvmStatic
    fun showErrorDialog(message: String?, title: String) {
        if (GraphicsEnvironment.isHeadless()) {
            LOG.warn("$title: $message")
            return
        }
        val show = Runnable { JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE) }
        if (SwingUtilities.isEventDispatchThread()) show.run() else SwingUtilities.invokeLater(show)
    }
}
