// Stand-in for the IDE platform's remote-development lifetime helpers (host function, not served by any registry):
// only the members this plug-in calls.
package com.intellij.remoteDev.util

import com.jetbrains.rd.util.lifetime.Lifetime

/** Runs the action when the lifetime ends, or at once when it has already ended. */
fun Lifetime.onTerminationOrNow(action: () -> Unit) {
    if (!addAction(action)) action()
}
