// Stand-in for the remote-development host's thin-client launcher (host classes, not served by any registry): only
// the members this plug-in calls. No client is downloaded or started: a handle stands for the client, keeps the join
// link it was given and reports it, and closes on request.
package com.jetbrains.gateway.thinClientLink

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.framework.util.launch
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

private val LOG = logger<LinkedClientManager>()

class LinkedClientManager {
    private val handles = CopyOnWriteArrayList<ThinClientHandle>()

    /** The clients started and not closed yet, so whoever plays the client can read their join links. */
    val clients: List<ThinClientHandle> get() = handles.toList()

    /**
     * Starts a client on the join link for as long as the lifetime lasts. The stand-in client counts as started
     * after [CLIENT_START_MILLIS], when onStarted is called.
     */
    fun startNewClient(lifetime: Lifetime, joinLink: URI, clientName: String?, onStarted: () -> Unit): ThinClientHandle {
        val handle = ThinClientHandle(lifetime.createNested(), joinLink)
        handles.add(handle)
        handle.lifetime.onTermination { handles.remove(handle) }
        LOG.info("Thin client${clientName?.let { " $it" } ?: ""} started with join link $joinLink")
        handle.lifetime.launch(Dispatchers.Default) {
            delay(CLIENT_START_MILLIS)
            onStarted()
        }
        return handle
    }

    companion object {
        const val CLIENT_START_MILLIS: Long = 500

        fun getInstance(): LinkedClientManager = service()
    }
}

class ThinClientHandle internal constructor(private val definition: LifetimeDefinition, joinLink: URI) {
    private val closed = Signal<Unit>()

    val lifetime: Lifetime get() = definition

    /** Fired once when the client closes, by request or when its lifetime ends. */
    val clientClosed: ISource<Unit> get() = closed

    @Volatile
    var joinLink: URI = joinLink
        private set

    /** Set while the client waits in reconnect mode for a new join link. */
    @Volatile
    var restartNeeded: Boolean = false
        private set

    val clientPresent: Boolean get() = definition.isAlive

    init {
        definition.onTermination { closed.fire(Unit) }
    }

    fun close() {
        LOG.info("Thin client with join link $joinLink closed")
        definition.terminate()
    }

    fun updateJoinLink(link: URI, reconnect: Boolean) {
        joinLink = link
        if (reconnect) restartNeeded = false
        LOG.info("Thin client join link updated to $link")
    }

    fun notifyReconnect() {
        restartNeeded = true
        LOG.info("Thin client with join link $joinLink is in reconnect mode")
    }
}
