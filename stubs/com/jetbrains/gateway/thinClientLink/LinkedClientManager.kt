// Stand-in for the remote-development host's thin-client launcher (host classes, not served by any registry): only
// the members this plug-in calls. No client is downloaded or started: a handle stands for the client, keeps the join
// link it was given and reports it, and closes on request. While it lives, it plays the client's end of the link: it
// connects to the join link's local port, sends a greeting and reads what comes back (through the relay), and connects
// again when the connection drops.
package com.jetbrains.gateway.thinClientLink

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.framework.util.launch
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import java.io.IOException
import java.net.Socket
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible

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
        handle.lifetime.launch(Dispatchers.IO) {
            delay(CLIENT_START_MILLIS)
            while (handle.lifetime.isAlive) {
                handle.exchange()
                delay(RECONNECT_MILLIS)
            }
        }
        return handle
    }

    companion object {
        const val CLIENT_START_MILLIS: Long = 500
        const val RECONNECT_MILLIS: Long = 500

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

    /** Bytes that came back to the client over the join link, counted for the log. */
    @Volatile
    var receivedBytes: Long = 0
        private set

    @Volatile
    private var socket: Socket? = null

    init {
        definition.onTermination {
            socket?.close()
            closed.fire(Unit)
        }
    }

    /** One connection to the join link's port: greets, then reads until the other end closes it. */
    internal suspend fun exchange() {
        val link = joinLink
        try {
            Socket(link.host, link.port).use { s ->
                socket = s
                if (!definition.isAlive) return
                LOG.info("Thin client connected to ${link.host}:${link.port}")
                s.getOutputStream().apply { write("thin client hello\n".toByteArray()); flush() }
                val buffer = ByteArray(8192)
                while (true) {
                    val read = runInterruptible { s.getInputStream().read(buffer) }
                    if (read < 0) break
                    if (receivedBytes == 0L) LOG.info("Thin client received: ${String(buffer, 0, read).trim()}")
                    receivedBytes += read
                }
                LOG.info("Thin client connection to ${link.host}:${link.port} closed")
            }
        }
        catch (e: IOException) {
            LOG.debug("Thin client can't connect to $link: ${e.message}")
        }
        finally {
            socket = null
        }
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
