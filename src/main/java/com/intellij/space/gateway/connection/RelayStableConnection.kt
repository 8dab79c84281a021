/*
 * Keeps a Gateway-side bridge between a locally started thin client and a relay alive across
 * reconnects. createConnection opens a local gateway socket, starts the thin client with a join
 * link built from that socket's port, then constructs the connection and starts the reconnect loop
 * in establishConnection. Each attempt in connect waits for an active dev env, then for the thin
 * client to reach the gateway, then for the relay, and launches its traffic, sidecar and latency
 * work under a per-attempt lifetime. Progress is published as a pair of client and relay states
 * through connectionState, and the last applied original link is shared through an
 * AtomicReference.
 */
package com.intellij.space.gateway.connection

import circlet.rd.api.RdWorkspaceState
import circlet.rd.gateway.sidecar.api.SidecarToGwMessage.Pong
import circlet.rd.gateway.sidecar.api.SidecarToGwMessage.SidecarCapabilities
import circlet.rd.gateway.sidecar.api.SidecarToGwMessage.Unknown
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.remoteDev.util.onTerminationOrNow
import com.intellij.space.gateway.client.data.RdGatewayConnectionInfo
import com.intellij.space.gateway.client.data.RdWorkspace
import com.intellij.space.gateway.client.data.status
import com.intellij.space.gateway.launchBackground
import com.intellij.space.gateway.rdLifetime
import com.intellij.space.gateway.spaceLifetime
import com.intellij.space.gateway.utils.firstNotNull
import com.intellij.util.getFragmentParameters
import com.jetbrains.gateway.thinClientLink.LinkedClientManager
import com.jetbrains.gateway.thinClientLink.ThinClientHandle
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.lifetime.isAlive
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import java.net.URI
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Constructed only through createConnection in the shown code, which calls establishConnection
 * right after construction; onError is a var, so the handler can be replaced after construction.
 */
internal class RelayStableConnection(
  private val lifetime: Lifetime,
  private val devEnv: StateFlow<RdWorkspace>,
  private val connectionInfo: StateFlow<RdGatewayConnectionInfo>,
  internal val openedClient: ThinClientHandle,
  internal val gatewaySocket: GatewaySocketChannel,
  initialOriginalLink: String,
  private var onError: (Throwable) -> Unit
) {
  /**
   * Last original link pushed to the thin client; updateJoinLinkIfChanged compares against it, and
   * awaitConnectionInfo reads its fingerprint after a restart.
   */
  private val currentOriginalLink = AtomicReference(initialOriginalLink)

  /**
   * Every attempt and every awaitConnectionInfo call resets both halves to AWAIT_DEV_ENV before
   * advancing them.
   */
  private val _connectionStatus = MutableStateFlow(
    RelayConnectionStatus(ClientConnectionStatus.AWAIT_DEV_ENV, GwRelayConnectionStatus.AWAIT_DEV_ENV))

  val connectionState: StateFlow<RelayConnectionStatus> = _connectionStatus.asStateFlow()

  init {
    lifetime.onTermination(RelayStableConnectionClosure)
  }

  /**
   * Runs the reconnect loop in the background and returns immediately. SequentialLifetimes.next()
   * terminates the previous attempt's lifetime before creating the next one, so coroutines from an
   * old attempt do not overlap a new one. The loop stops when connect returns false or the outer
   * lifetime ends.
   */
  private fun establishConnection() {
    lifetime.spaceLifetime().launchBackground {
      val connectionLifetimes = SequentialLifetimes(lifetime)
      LOG.info("Connecting...")

      while (lifetime.isAlive && connect(connectionLifetimes.next())) {
        LOG.info("Reconnecting...")
      }

      // When the outer lifetime is already dead, its child lifetimes end with it, so the last
      // attempt only needs explicit termination while the outer lifetime is still alive.
      if (lifetime.isAlive) {
        connectionLifetimes.terminateCurrent()
      }

      LOG.info("Disconnected")
    }
  }

  /**
   * Returns true to ask for another attempt and false to stop. The result comes from canReconnect.
   * CompletableDeferred.complete ignores every call after the first, so whichever path settles it
   * first decides, and a later complete(true) from the catch block cannot override an earlier
   * false.
   */
  private suspend fun connect(connectionLifetime: LifetimeDefinition): Boolean {
    val canReconnect = CompletableDeferred<Boolean>()
    connectionLifetime.onTerminationOrNow(RelayStableConnectionConnectClosure2(canReconnect))

    connectionLifetime.spaceLifetime().launchBackground {
      _connectionStatus.update { RelayConnectionStatus(ClientConnectionStatus.AWAIT_DEV_ENV, GwRelayConnectionStatus.AWAIT_DEV_ENV) }
      try {
        val currentConnectionInfo = awaitConnectionInfo()

        val thinClientConnection = awaitThinClientConnectionToGW(connectionLifetime, currentConnectionInfo)
        // A null result means the timeout in awaitThinClientConnectionToGW expired; the error is
        // reported and the loop stops instead of retrying.
        if (thinClientConnection == null) {
          onError(ThinClientConnectionException("Can't establish connection with Thin Client"))
          canReconnect.complete(false)
          return@launchBackground
        }

        val relay = connectToRelay(connectionLifetime, currentConnectionInfo)
        val sidecarCapabilities = CompletableDeferred<SidecarCapabilities>()
        val networkLatencyTracker = NetworkLatencyTracker(relay)

        // Conduct communication between Thin Client and Relay
        connectionLifetime.spaceLifetime().launchBackground(
          block = RelayStableConnectionConnectClosure3x2(this@RelayStableConnection, thinClientConnection, relay))
        connectionLifetime.spaceLifetime().launchBackground(
          block = RelayStableConnectionConnectClosure3x3(this@RelayStableConnection, relay, thinClientConnection))
        connectionLifetime.spaceLifetime().launchBackground(
          block = RelayStableConnectionConnectClosure3x4(this@RelayStableConnection, relay, sidecarCapabilities, networkLatencyTracker))
        // Starts only when the registry flag is on, but the tracker is created for every attempt
        // regardless.
        trackNetworkLatency(connectionLifetime, sidecarCapabilities, networkLatencyTracker)

        // Collecting a StateFlow never completes normally, so this attempt stays suspended here
        // until its lifetime cancels it or the collector throws.
        connectionInfo.collect(RelayStableConnectionConnectClosure3x5(currentConnectionInfo, this@RelayStableConnection, canReconnect))
      }
      catch (e: Throwable) {
        // Cancellation exceptions are also Throwable and land here, so an attempt ended by its
        // lifetime still completes canReconnect with true; it is logged quietly because that case
        // is expected.
        if (connectionLifetime.isAlive) {
          LOG.info("Connection failed with error", e)
        }
        else{
          LOG.debug("Connection failed with error", e)
        }
        canReconnect.complete(true)
      }
    }
    return canReconnect.await()
  }

  private fun trackNetworkLatency(connectionLifetime: LifetimeDefinition,
                                  sidecarCapabilities: CompletableDeferred<SidecarCapabilities>,
                                  networkLatencyTracker: NetworkLatencyTracker) {
    // With the flag off, no latency coroutines start for this attempt.
    if (!Registry.`is`("gateway.spaceport.trackNetworkLatency")) {
      return
    }

    connectionLifetime.spaceLifetime().launchBackground(
      block = RelayStableConnectionTrackNetworkLatencyClosure(sidecarCapabilities, networkLatencyTracker))
    connectionLifetime.spaceLifetime().launchBackground(
      block = RelayStableConnectionTrackNetworkLatencyClosure2(sidecarCapabilities, this, networkLatencyTracker, connectionLifetime))
  }

  fun closeClient() {
    LOG.debug("closeClient")
    // The client is closed only when one is present and no restart is pending.
    if (openedClient.clientPresent && !openedClient.restartNeeded) {
      openedClient.close()
    }
  }

  private suspend fun awaitThinClientConnectionToGW(connectionLifetime: LifetimeDefinition,
                                                    connectionInfo: RdGatewayConnectionInfo): ThinClientConnection? {
    _connectionStatus.update { it.copy(clientStatus = ClientConnectionStatus.CONNECTING) }
    updateJoinLinkIfChanged(connectionInfo)

    // Falls back to 20 seconds when the registry value can't be read
    val timeout = (try { Registry.intValue("gateway.spaceport.client.connection.timeoutSeconds") } catch (e: Throwable) { 20 })
                    .toDuration(DurationUnit.SECONDS)

    LOG.info("Thin Client connection to Gateway awaiting with timeout $timeout")

    // Wall-clock timing around the wait. For example, a connection that takes 12,000 ms is within
    // the 20 s fallback timeout but exceeds 10,000 ms, so it logs the warning and then the info
    // line with the measured time.
    val awaitConnectionStart = System.currentTimeMillis()
    val thinClientConnection = withTimeoutOrNull(timeout,
      RelayStableConnectionAwaitThinClientConnectionToGWThinClientConnectionClosure(connectionLifetime, this))
    if (thinClientConnection == null) {
      LOG.error("Thin Client connection to Gateway failed to be established in $timeout")
      return null
    }

    val timeToConnect = System.currentTimeMillis() - awaitConnectionStart
    if (timeToConnect > 10_000) {
      LOG.warn("Thin Client connection to Gateway awaited more than 10s")
    }
    LOG.info("Thin Client connected to Gateway in ${timeToConnect}ms")
    _connectionStatus.update { it.copy(clientStatus = ClientConnectionStatus.CONNECTED) }

    return thinClientConnection
  }

  /**
   * The new join link always embeds the local gateway socket port, so the thin client keeps
   * connecting to this Gateway and only the remaining link data changes. compareAndSet lets
   * exactly one of several concurrent callers that saw the same old value push the update; the
   * others skip it silently.
   */
  private fun updateJoinLinkIfChanged(connectionInfo: RdGatewayConnectionInfo) {
    val current = currentOriginalLink.get()
    if (current == connectionInfo.originalLink) {
      LOG.info("Join link is not changed")
      return
    }

    if (currentOriginalLink.compareAndSet(current, connectionInfo.originalLink)) {
      LOG.info("Updating Thin Client join link")
      val newJoinLink: URI = connectionInfo.thinClientJoinLink(gatewaySocket.port)
      openedClient.updateJoinLink(newJoinLink, true)
    }
  }

  private suspend fun connectToRelay(connectionLifetime: LifetimeDefinition,
                                     connectionInfo: RdGatewayConnectionInfo): GatewayRelayConnection {
    _connectionStatus.update { it.copy(gwRelayStatus = GwRelayConnectionStatus.CONNECTING) }

    // A new random user id is appended as a path segment on every attempt, so reconnects never
    // reuse a relay URI; relayAuthData is sent as the Authorization header.
    val relayConnectUri = URI(connectionInfo.relayLink + "/${generateUserId()}")
    LOG.info("Connect to relay $relayConnectUri")
    val relay = GatewayRelayConnection.connectToRelay(connectionLifetime, relayConnectUri,
                                                      mapOf("Authorization" to connectionInfo.relayAuthData))
    LOG.info("Connected to relay")
    _connectionStatus.update { it.copy(gwRelayStatus = GwRelayConnectionStatus.CONNECTED) }
    return relay
  }

  /**
   * The counter is handed to the read loop's callback together with the relay; the method returns
   * when readDataFromClientLoop returns.
   */
  internal suspend fun moveDataFromClientToRelay(thinClient: ThinClientConnection,
                                                 relay: GatewayRelayConnection) {
    LOG.info("Thin Client -> Relay: start moving data")
    val counter = AtomicInteger()
    thinClient.readDataFromClientLoop(RelayStableConnectionMoveDataFromClientToRelayClosure2(counter, relay))
    LOG.info("Thin Client -> Relay: end moving data")
  }

  internal suspend fun moveDataFromRelayToClient(relay: GatewayRelayConnection,
                                                 client: ThinClientConnection) {
    LOG.info("Relay -> Thin Client: start moving data")
    val counter = AtomicInteger()
    // Iterating a channel suspends until the next element and ends only when the channel is
    // closed, which ends this direction of traffic.
    for (relayData in relay.relayOutputChannel) {
      val currentCounter = counter.incrementAndGet()
      if (currentCounter == 1) LOG.info("Relay -> Thin Client: read first packet")
      client.writeDataFromClient(relayData)
      if (currentCounter == 1) LOG.info("Relay -> Thin Client: wrote first packet")
      // Only the first packet is logged on both read and write; after that, a line appears at
      // packets 1000, 2000 and so on.
      if (currentCounter % 1000 == 0) LOG.info("Relay -> Thin Client: 1000 packets sent")
    }
    LOG.info("Relay -> Thin Client: end moving data")
  }

  internal suspend fun handleSidecarMessages(relay: GatewayRelayConnection,
                                             sidecarCapabilities: CompletableDeferred<SidecarCapabilities>,
                                             tracker: NetworkLatencyTracker) {
    LOG.info("Relay -> Gateway: start handling sidecar messages")
    // Ends when the relay's sidecarMessages channel closes. A repeated SidecarCapabilities message
    // cannot change the deferred, because only its first completion takes effect.
    for (msg in relay.sidecarMessages) {
      when (msg) {
        is Pong -> tracker.handlePong(msg.timestamp)
        is SidecarCapabilities -> sidecarCapabilities.complete(msg)
        is Unknown -> LOG.warn("Unknown message type ${msg.type}")
      }
    }
    LOG.info("Relay -> Gateway: end handling sidecar messages")
  }

  internal fun getOriginalLinkFingerprint(originalLink: String): String? {
    // Returns the fp fragment parameter, or null when the link has none.
    return URI(originalLink).getFragmentParameters()["fp"]
  }

  /**
   * afterRestart is read once per call, so a restart flag set later does not change this wait. A
   * pair passes when the dev env is Active and, after a restart, its link's fingerprint differs
   * from the current one. For example, old fp a with new fp a keeps waiting, while new fp b
   * proceeds. A null connection or a link without fp falls back to the old fingerprint, so it
   * keeps waiting.
   */
  private suspend fun awaitConnectionInfo(): RdGatewayConnectionInfo {
    LOG.info("Ensure dev env connection info is ready")

    _connectionStatus.update { RelayConnectionStatus(ClientConnectionStatus.AWAIT_DEV_ENV, GwRelayConnectionStatus.AWAIT_DEV_ENV) }
    val afterRestart = openedClient.restartNeeded
    var isFirstCheck = true
    devEnv
      .combine(connectionInfo, RelayStableConnectionAwaitConnectionInfoClosure3())
      .first { (devEnv, newConnection) ->
        LOG.debug("Dev env (${devEnv.state}) join link: ${newConnection?.thinClientJoinLink(gatewaySocket.port)}")

        if (devEnv.status == RdWorkspaceState.Active) {
          if (afterRestart) {
            val fpOld = getOriginalLinkFingerprint(currentOriginalLink.get())
            val fpNew = newConnection?.originalLink?.let { getOriginalLinkFingerprint(it) } ?: fpOld

            LOG.debug("Waiting for new fp after restart")
            fpOld != fpNew
          }
          else true
        }
        else {
          // While the dev env is not active, the thin client is notified once per call, not on
          // every emission.
          if (isFirstCheck) {
            isFirstCheck = false
            LOG.info("Putting Thin Client to reconnect mode")
            openedClient.notifyReconnect()
          }
          false
        }
      }

    LOG.info("Dev env is active")

    _connectionStatus.update { RelayConnectionStatus(ClientConnectionStatus.DISCONNECTED, GwRelayConnectionStatus.AWAIT_CONNECT_INFO) }
    return connectionInfo.firstNotNull()
  }

  private fun generateUserId(): String {
    // 16 random bytes encode to 22 URL-safe Base64 characters without padding.
    return  SecureRandom()
      .let { random -> Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(16).also { random.nextBytes(it) }) }
  }

  enum class ClientConnectionStatus {
    AWAIT_DEV_ENV,
    DISCONNECTED,
    CONNECTING,
    CONNECTED
  }

  enum class GwRelayConnectionStatus {
    AWAIT_DEV_ENV,
    AWAIT_CONNECT_INFO,
    CONNECTING,
    CONNECTED
  }

  data class RelayConnectionStatus(
    val clientStatus: ClientConnectionStatus,
    val gwRelayStatus: GwRelayConnectionStatus
  )

  /**
   * Carries a message and an optional cause, as built where the thin client cannot reach the
   * gateway in time.
   */
  class ThinClientConnectionException(message: String, cause: Throwable? = null) : Exception(message, cause)

  companion object {
    internal val LOG: Logger = logger<RelayStableConnection>()

    /**
     * The port is occupied before the join link is built because the link embeds it. The same
     * close handler, sharing the closeHandled flag, is attached both to the clientClosed signal
     * and to the client lifetime's termination. The connection is returned as soon as the
     * background loop starts, before any attempt succeeds; progress is observed through
     * connectionState.
     */
    suspend fun createConnection(
      lt: libraries.coroutines.extra.Lifetime,
      devEnv: StateFlow<RdWorkspace>,
      connectionInfo: StateFlow<RdGatewayConnectionInfo>,
      onClientStarted: () -> Unit,
      onClientClose: () -> Unit,
      onError: (Throwable) -> Unit
    ): RelayStableConnection {
      val rdLifetime = lt.rdLifetime()

      //Open port to accept connection from Thin Client
      LOG.info("Gateway: Open port")

      val gatewaySocket = GatewaySocketOpener.occupyPort(rdLifetime)
      LOG.info("Gateway: Opened port ${gatewaySocket.port}")
      LOG.info("Await for dev env connection info")

      val connectionInfoVal = connectionInfo.firstNotNull()
      val initialJoinLink = connectionInfoVal.thinClientJoinLink(gatewaySocket.port)
      LOG.info("Start Thin Client with join link $initialJoinLink")
      val thinClient = LinkedClientManager.getInstance().startNewClient(rdLifetime, initialJoinLink, null, onClientStarted)
      // Starts at false and is shared with the close handler, which receives onClientClose
      // alongside it.
      val closeHandled = AtomicReference<Boolean?>(false)
      val onClientCloseHandler = RelayStableConnectionCompanionCreateConnectionOnClientCloseHandlerClosure(closeHandled, onClientClose)
      thinClient.clientClosed.advise(rdLifetime, RelayStableConnectionCompanionCreateConnectionClosure2(onClientCloseHandler))
      thinClient.lifetime.onTermination(RelayStableConnectionCompanionCreateConnectionClosure3(onClientCloseHandler))

      // Connect to relay and output channels
      LOG.info("Connect Thin Client to relay")

      val connection = RelayStableConnection(
        lifetime = rdLifetime,
        devEnv = devEnv,
        connectionInfo = connectionInfo,
        openedClient = thinClient,
        gatewaySocket = gatewaySocket,
        initialOriginalLink = connectionInfoVal.originalLink,
        onError = RelayStableConnectionCompanionCreateConnectionConnectionClosure(onError, thinClient))
      connection.establishConnection()

      return connection
    }
  }
}
