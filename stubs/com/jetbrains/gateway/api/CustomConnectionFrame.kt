// Stand-in for the remote-development host's connection-frame API (host classes, not served by any registry): only
// the members this plug-in calls or implements.
package com.jetbrains.gateway.api

import javax.swing.JComponent

/** Supplies the content of a connection's frame. */
interface CustomConnectionFrameComponentProvider {
    fun createComponent(context: CustomConnectionFrameContext): JComponent
}

/** The frame that holds a connection's content. */
interface CustomConnectionFrameContext {
    val hideToTrayPossibility: HideToTrayPossibility

    fun openGateway()

    enum class HideToTrayPossibility {
        Impossible
    }
}
