// Stand-in for the IDE platform's Application (host class, not served by any registry): only the members this
// plug-in calls.
package com.intellij.openapi.application

import com.intellij.openapi.diagnostic.logger
import java.awt.GraphicsEnvironment
import java.awt.Window
import javax.swing.SwingUtilities

class Application internal constructor() {
    /**
     * Closes every window and ends the process with the exit code. The stand-in host cannot start itself again, so a
     * restart only exits.
     */
    fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean, exitCode: Int) {
        LOG.info("Exit (force=$force, confirmed=$exitConfirmed, restart=$restart) with code $exitCode")
        if (!GraphicsEnvironment.isHeadless()) {
            val closeWindows = Runnable { Window.getWindows().forEach { it.dispose() } }
            if (SwingUtilities.isEventDispatchThread()) closeWindows.run() else SwingUtilities.invokeAndWait(closeWindows)
        }
        Runtime.getRuntime().exit(exitCode)
    }

    companion object {
        private val LOG = logger<Application>()
        internal val instance = Application()
    }
}
