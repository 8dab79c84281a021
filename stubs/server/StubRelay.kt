// Stand-in for the collaboration server: not the real server, only what the client library needs from it.
package stubs.server

import com.fasterxml.jackson.databind.ObjectMapper
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshakeBuilder
import org.java_websocket.server.WebSocketServer

/**
 * One connection through the relay: the gateway's end [userId] to the dev environment [devEnvId].
 * [bytesFromGateway] counts the thin client's traffic that reached the environment's end.
 */
class RelaySession(val devEnvId: String, val userId: String) {
    val bytesFromGateway: AtomicLong = AtomicLong()
    @Volatile var pings: Int = 0
        internal set
}

/**
 * The relay of the stand-in, a WebSocket server on its own port: the gateway connects to `/relay/<devEnvId>/<userId>`
 * with the environment's relay authorisation as `Authorization` header, while the environment is Active. Binary
 * frames carry the thin client's traffic; the environment's end, played here, sends it back as the IDE backend's
 * answer. Text frames are the sidecar's messages: on connecting it tells its capabilities, and it answers each `Ping`
 * with a `Pong` of the same timestamp. When the environment stops being Active its connections are closed.
 */
class StubRelay(private val store: DevEnvStore, private val mapper: ObjectMapper) : WebSocketServer(InetSocketAddress(StubServer.HOST, 0)) {
    private val started = CountDownLatch(1)
    val sessions: MutableList<RelaySession> = CopyOnWriteArrayList()

    init {
        isDaemon = true
        isReuseAddr = true
        store.listeners.add { env -> if (env.state != DevEnv.ACTIVE) closeSessionsOf(env.id) }
    }

    /** The relay link of a dev environment, to which the gateway adds its own id. */
    fun relayLink(env: DevEnv): String = "ws://${StubServer.HOST}:$port/relay/${env.id}"

    fun startAndWait(): StubRelay {
        start()
        if (!started.await(10, TimeUnit.SECONDS)) error("The relay did not start")
        return this
    }

    override fun onStart() {
        started.countDown()
    }

    override fun onWebsocketHandshakeReceivedAsServer(conn: WebSocket, draft: Draft, request: ClientHandshake): ServerHandshakeBuilder {
        val builder = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request)
        val parts = request.resourceDescriptor.substringBefore('?').trim('/').split('/')
        if (parts.size != 3 || parts[0] != "relay") throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "Unknown relay address ${request.resourceDescriptor}")
        val env = store.find(parts[1]) ?: throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "Dev environment ${parts[1]} is not found")
        if (request.getFieldValue("Authorization") != env.relayAuthData) throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "Relay authorisation refused")
        if (env.state != DevEnv.ACTIVE) throw InvalidDataException(CloseFrame.TRY_AGAIN_LATER, "Dev environment ${env.name} is ${env.state}")
        conn.setAttachment(RelaySession(env.id, parts[2]))
        return builder
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val session = conn.getAttachment<RelaySession>()
        sessions.add(session)
        conn.send(mapper.writeValueAsString(mapper.createObjectNode().put("type", "SidecarCapabilities").put("supportsPing", true)))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val json = mapper.readTree(message)
        if (json.path("type").asText() == "Ping") {
            conn.getAttachment<RelaySession>().pings++
            conn.send(mapper.writeValueAsString(mapper.createObjectNode().put("type", "Pong").put("timestamp", json.path("timestamp").asLong())))
        }
    }

    override fun onMessage(conn: WebSocket, message: ByteBuffer) {
        conn.getAttachment<RelaySession>().bytesFromGateway.addAndGet(message.remaining().toLong())
        conn.send(message)
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        conn.getAttachment<RelaySession?>()?.let { sessions.remove(it) }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        System.err.println("Relay: ${ex.message}")
    }

    private fun closeSessionsOf(devEnvId: String) {
        connections.filter { it.getAttachment<RelaySession?>()?.devEnvId == devEnvId }
            .forEach { it.close(CloseFrame.GOING_AWAY, "Dev environment stopped") }
    }
}
