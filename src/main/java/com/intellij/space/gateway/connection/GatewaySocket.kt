package com.intellij.space.gateway.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * Opens the local port that the thin client connects to.
 */
object GatewaySocketOpener {
  /**
   * A free port on the loopback address, held while [lifetime] lives.
   */
  fun occupyPort(lifetime: Lifetime): GatewaySocketChannel {
    val serverSocket = ServerSocket()
    // Reachable from this machine only. Port 0 lets the system choose a free port.
    serverSocket.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
    // Closing the server socket also ends a pending accept with a SocketException.
    lifetime.onTermination { serverSocket.close() }
    return GatewaySocketChannel(serverSocket)
  }
}

class GatewaySocketChannel internal constructor(private val serverSocket: ServerSocket) {
  /**
   * The port the join link points the thin client at.
   */
  val port: Int get() = serverSocket.localPort

  /**
   * Waits for the thin client to connect; the connection is closed when [lifetime] ends.
   */
  suspend fun acceptConnection(lifetime: Lifetime): ThinClientConnection {
    val socket = runInterruptible(Dispatchers.IO) { serverSocket.accept() }
    // Each accepted connection gets its own lifetime, apart from the server socket's.
    lifetime.onTermination { socket.close() }
    return ThinClientConnection(socket)
  }
}

/**
 * The thin client's connection to the local port.
 */
class ThinClientConnection internal constructor(private val socket: Socket) {
  /**
   * Hands every chunk the client sends to [onData] until the client closes the connection, or
   * this side closes it (the connection's lifetime ended).
   */
  suspend fun readDataFromClientLoop(onData: suspend (ByteArray) -> Unit) {
    try {
      val input = socket.getInputStream()
      val buffer = ByteArray(BUFFER_SIZE)
      while (true) {
        val read = runInterruptible(Dispatchers.IO) { input.read(buffer) }
        // -1 means the client closed its side.
        if (read < 0) break
        // copyOf passes only the bytes read, and the buffer is refilled by the next read.
        onData(buffer.copyOf(read))
      }
    }
    catch (e: SocketException) {
      // A closed socket means this side ended the connection, which is a normal end. Any other
      // failure propagates.
      if (!socket.isClosed) throw e
    }
  }

  /**
   * Writes [data] (that came for the client) to the client.
   */
  suspend fun writeDataFromClient(data: ByteArray) {
    // Blocking write. Flushed so the data goes out at once.
    withContext(Dispatchers.IO) {
      socket.getOutputStream().apply {
        write(data)
        flush()
      }
    }
  }

  private companion object {
    /**
     * At most 64 KiB go to onData per read.
     */
    const val BUFFER_SIZE = 64 * 1024
  }
}
