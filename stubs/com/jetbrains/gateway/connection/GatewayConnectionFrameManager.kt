// Stand-in for the remote-development host's connection-frame manager (host class, not served by any registry):
// only the members this plug-in calls, and the one the host uses to open a connection's frame.
package com.jetbrains.gateway.connection

import com.intellij.openapi.Disposable
import com.intellij.openapi.components.service
import com.jetbrains.gateway.api.GatewayConnectionHandle
import com.jetbrains.gateway.connectionFrame.ConnectionFrameManagerImpl

interface GatewayConnectionFrameManager {
    /** Opens the frame of a connection that a provider has just given; null when it has none. */
    fun open(handle: GatewayConnectionHandle): Disposable?

    companion object {
        fun getInstance(): GatewayConnectionFrameManager = service<ConnectionFrameManagerImpl>()
    }
}
