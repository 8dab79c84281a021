/*
 * Reassembles the relay's WebSocket frames into whole messages: binary ones go to
 * relayOutputChannel, text ones are decoded into sidecar messages. connectToRelay creates the
 * instance as the socket's listener and ties an abort to the lifetime; the two send methods
 * serialise outgoing frames. A close or error from the socket closes both channels, so loops
 * reading them end.
 */
package com.intellij.space.gateway.connection

import circlet.rd.gateway.sidecar.api.GwToSidecarMessage
import circlet.rd.gateway.sidecar.api.GwToSidecarMessage.Companion.encodeToJson
import circlet.rd.gateway.sidecar.api.SidecarToGwMessage
import com.jetbrains.rd.util.lifetime.Lifetime
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.nio.ByteBuffer
import java.util.concurrent.CompletionStage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.future.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A WebSocket to the relay: binary frames carry the thin client's traffic, text frames the
 * sidecar's messages.
 */
class GatewayRelayConnection private constructor() : WebSocket.Listener {
  /**
   * Unlimited capacity, so trySend from the listener never suspends or drops while the channel is
   * open.
   */
  private val output = Channel<ByteArray>(Channel.UNLIMITED)
  private val messages = Channel<SidecarToGwMessage>(Channel.UNLIMITED)
  /**
   * The held lock plus await keeps one send in flight at a time, since the WebSocket refuses a new
   * send while the last one is still pending.
   */
  private val sendLock = Mutex()
  /**
   * Partial binary and text messages collect here until a frame marked last arrives; only listener
   * callbacks touch them.
   */
  private val binary = ByteArrayOutputStream()
  private val text = StringBuilder()
  /**
   * Assigned by connectToRelay before it returns the connection.
   */
  private lateinit var webSocket: WebSocket

  /**
   * Data from the relay for the thin client.
   */
  val relayOutputChannel: ReceiveChannel<ByteArray> get() = output

  val sidecarMessages: ReceiveChannel<SidecarToGwMessage> get() = messages

  suspend fun send(data: ByteArray) {
    sendLock.withLock { webSocket.sendBinary(ByteBuffer.wrap(data), true).await() }
  }

  suspend fun send(message: GwToSidecarMessage) {
    sendLock.withLock { webSocket.sendText(message.encodeToJson(), true).await() }
  }

  override fun onBinary(webSocket: WebSocket, data: ByteBuffer, last: Boolean): CompletionStage<*>? {
    // Copies the remaining bytes at once, because the buffer may be reused after this call
    // returns.
    binary.write(ByteArray(data.remaining()).also { data.get(it) })
    if (last) {
      output.trySend(binary.toByteArray())
      binary.reset()
    }
    // Each request(1) allows one more delivery; without it no further frames would arrive.
    webSocket.request(1)
    return null
  }

  override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
    text.append(data)
    if (last) {
      // A message split over three text frames is decoded once, from the joined text.
      messages.trySend(SidecarToGwMessage.decodeFromJson(text.toString()))
      text.setLength(0)
    }
    webSocket.request(1)
    return null
  }

  override fun onClose(webSocket: WebSocket, statusCode: Int, reason: String?): CompletionStage<*>? {
    // A null cause closes the channels normally, so receivers just see their end.
    close(null)
    return null
  }

  override fun onError(webSocket: WebSocket, error: Throwable) {
    // Closing with the error makes receivers fail with it.
    close(error)
  }

  private fun close(cause: Throwable?) {
    output.close(cause)
    messages.close(cause)
  }

  companion object {
    private val http: HttpClient = HttpClient.newHttpClient()

    /**
     * Connects to the relay at [uri] with the given [headers]; the socket is closed when
     * [lifetime] ends.
     */
    suspend fun connectToRelay(lifetime: Lifetime, uri: URI, headers: Map<String, String>): GatewayRelayConnection {
      val connection = GatewayRelayConnection()
      val builder = http.newWebSocketBuilder()
      headers.forEach { (name, value) -> builder.header(name, value) }
      // The listener is passed before the socket exists; callbacks use their own webSocket
      // parameter, not the field.
      connection.webSocket = builder.buildAsync(uri, connection).await()
      lifetime.onTermination {
        // abort ends the socket without a closing handshake, so the channels are closed here
        // directly.
        connection.webSocket.abort()
        connection.close(null)
      }
      return connection
    }
  }
}
