// Stand-in for the remote-development host's connection-frame manager (host class, not served by any registry):
// only the members this plug-in calls.
package com.jetbrains.gateway.connectionFrame

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.gateway.api.GatewayConnectionHandle
import com.jetbrains.gateway.connection.GatewayConnectionFrameManager
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the open connection frames: a frame leaves when it is disposed or its connection ends. */
class ConnectionFrameManagerImpl : GatewayConnectionFrameManager {
    private val frames = CopyOnWriteArrayList<Disposable>()

    fun get(): List<Disposable> = frames.toList()

    override fun open(handle: GatewayConnectionHandle): Disposable? {
        val frame = handle.customConnectionFrame() ?: return null
        frames.add(frame)
        Disposer.register(frame) { frames.remove(frame) }
        handle.lifetime.onTermination { frames.remove(frame) }
        return frame
    }
}
