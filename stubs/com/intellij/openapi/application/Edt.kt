// Stand-in for the IDE platform's EDT helpers (host functions, not served by any registry): only the members this
// plug-in calls. The event dispatch thread is Swing's.
package com.intellij.openapi.application

import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing

val Dispatchers.EDT: CoroutineDispatcher get() = Dispatchers.Swing

/** Runs at once when on the event dispatch thread, else later on it. */
fun runInEdt(runnable: () -> Unit) {
    if (SwingUtilities.isEventDispatchThread()) runnable() else SwingUtilities.invokeLater(runnable)
}
