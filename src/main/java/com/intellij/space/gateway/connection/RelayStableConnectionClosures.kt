/*
 * Named function objects used by RelayStableConnection's connection attempts: lifetime callbacks,
 * coroutine bodies that move data between thin client and relay and handle sidecar messages, a
 * flow collector that asks to reconnect, and once-only close handlers. One attempt's canReconnect
 * deferred is completed either false, when its lifetime ends, or true, when the connection info
 * changes; only the first completion counts. The sidecarCapabilities deferred gates both latency
 * loops, which end at once if the sidecar does not answer pings.
 */
package com.intellij.space.gateway.connection

import circlet.rd.gateway.sidecar.api.SidecarToGwMessage.SidecarCapabilities
import com.intellij.space.gateway.client.data.RdGatewayConnectionInfo
import com.intellij.space.gateway.client.data.RdWorkspace
import com.jetbrains.gateway.thinClientLink.ThinClientHandle
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only logs; it has no effect on the connection.
 */
internal object RelayStableConnectionClosure : () -> Unit {
  override fun invoke() {
    RelayStableConnection.LOG.info("Relay connection lifetime terminated")
  }
}

/**
 * An attempt whose lifetime ended asks for no further attempt.
 */
internal class RelayStableConnectionConnectClosure2(private val canReconnect: CompletableDeferred<Boolean>) : () -> Unit {
  /**
   * complete returns false after a first completion, so this cannot override a true set by a
   * changed connection info.
   */
  override fun invoke() {
    canReconnect.complete(false)
  }
}

internal class RelayStableConnectionAwaitThinClientConnectionToGWThinClientConnectionClosure(
  private val connectionLifetime: LifetimeDefinition,
  private val owner: RelayStableConnection,
) : suspend (CoroutineScope) -> ThinClientConnection {
  /**
   * Accepts on the owner's shared local port; the accepted socket is closed when this attempt's
   * lifetime ends.
   */
  override suspend fun invoke(scope: CoroutineScope): ThinClientConnection = owner.gatewaySocket.acceptConnection(connectionLifetime)
}

internal class RelayStableConnectionConnectClosure3x2(
  private val owner: RelayStableConnection,
  private val thinClient: ThinClientConnection,
  private val relay: GatewayRelayConnection,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Runs until the thin client closes its side or the coroutine is cancelled.
    owner.moveDataFromClientToRelay(thinClient, relay)
  }
}

internal class RelayStableConnectionConnectClosure3x3(
  private val owner: RelayStableConnection,
  private val relay: GatewayRelayConnection,
  private val thinClient: ThinClientConnection,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Forwards relay output to the thin client for as long as this attempt runs.
    owner.moveDataFromRelayToClient(relay, thinClient)
  }
}

internal class RelayStableConnectionConnectClosure3x4(
  private val owner: RelayStableConnection,
  private val relay: GatewayRelayConnection,
  private val sidecarCapabilities: CompletableDeferred<SidecarCapabilities>,
  private val tracker: NetworkLatencyTracker,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Also completes or relies on sidecarCapabilities and tracker that the latency loops wait on.
    owner.handleSidecarMessages(relay, sidecarCapabilities, tracker)
  }
}

/**
 * Asks for a new attempt once the connection info differs from the one this attempt started with.
 */
internal class RelayStableConnectionConnectClosure3x5(
  private val currentConnectionInfo: RdGatewayConnectionInfo,
  private val owner: RelayStableConnection,
  private val canReconnect: CompletableDeferred<Boolean>,
) : FlowCollector<RdGatewayConnectionInfo> {
  override suspend fun emit(value: RdGatewayConnectionInfo) {
    // Data-class equality compares all four fields, so a new version alone already counts as a
    // change.
    if (value != currentConnectionInfo) {
      RelayStableConnection.LOG.info("Connection info changed, reconnecting (client port ${owner.gatewaySocket.port})")
      // Later differing emissions find the deferred already complete and change nothing.
      canReconnect.complete(true)
    }
  }
}

internal class RelayStableConnectionMoveDataFromClientToRelayClosure2(
  private val counter: AtomicInteger,
  private val relay: GatewayRelayConnection,
) : suspend (ByteArray) -> Unit {
  override suspend fun invoke(data: ByteArray) {
    // The first chunk gets 1, so logging happens at the first chunk and at every multiple of 1000
    // (1000, 2000, …).
    val currentCounter = counter.incrementAndGet()
    if (currentCounter == 1) RelayStableConnection.LOG.info("Thin Client -> Relay: read first packet")
    relay.send(data)
    if (currentCounter == 1) RelayStableConnection.LOG.info("Thin Client -> Relay: wrote first packet")
    if (currentCounter % 1000 == 0) RelayStableConnection.LOG.info("Thin Client -> Relay: 1000 packets sent")
  }
}

/**
 * Pings the sidecar every few seconds, if it answers pings.
 */
internal class RelayStableConnectionTrackNetworkLatencyClosure(
  private val sidecarCapabilities: CompletableDeferred<SidecarCapabilities>,
  private val tracker: NetworkLatencyTracker,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends until the capabilities arrive; without ping support the loop never starts.
    if (!sidecarCapabilities.await().supportsPing) return
    while (true) {
      // lastLatencyMs changes only when a pong is passed to handlePong.
      tracker.ping()
      delay(5.seconds)
    }
  }
}

/**
 * Logs the measured latency now and then while the attempt lives.
 */
internal class RelayStableConnectionTrackNetworkLatencyClosure2(
  private val sidecarCapabilities: CompletableDeferred<SidecarCapabilities>,
  private val owner: RelayStableConnection,
  private val tracker: NetworkLatencyTracker,
  private val connectionLifetime: LifetimeDefinition,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (!sidecarCapabilities.await().supportsPing) return
    // Checked before each wait, so the loop stops at the first check after the lifetime ends; the
    // logged value is null until a pong arrives.
    while (connectionLifetime.isAlive) {
      delay(30.seconds)
      RelayStableConnection.LOG.info("Network latency to the dev environment: ${tracker.lastLatencyMs} ms (${owner.connectionState.value})")
    }
  }
}

internal class RelayStableConnectionAwaitConnectionInfoClosure3 :
  suspend (RdWorkspace, RdGatewayConnectionInfo) -> Pair<RdWorkspace, RdGatewayConnectionInfo?> {
  /**
   * Pairs the latest dev environment with the info, widening the info to a nullable type.
   */
  override suspend fun invoke(devEnv: RdWorkspace, connectionInfo: RdGatewayConnectionInfo): Pair<RdWorkspace, RdGatewayConnectionInfo?> =
    devEnv to connectionInfo
}

/**
 * Runs [onClientClose] once, whichever of the client's close and its lifetime's end comes first.
 */
internal class RelayStableConnectionCompanionCreateConnectionOnClientCloseHandlerClosure(
  private val closeHandled: AtomicReference<Boolean?>,
  private val onClientClose: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    // compareAndSet(false, true) lets only the first caller through; the reference must start at
    // false, as null never matches.
    if (closeHandled.compareAndSet(false, true)) onClientClose()
  }
}

internal class RelayStableConnectionCompanionCreateConnectionClosure2(private val onClientCloseHandler: () -> Unit) : (Unit) -> Unit {
  /**
   * Adapts the handler to a (Unit) -> Unit callback.
   */
  override fun invoke(unit: Unit) {
    onClientCloseHandler()
  }
}

internal class RelayStableConnectionCompanionCreateConnectionClosure3(private val onClientCloseHandler: () -> Unit) : () -> Unit {
  /**
   * Adapts the handler to a no-argument callback.
   */
  override fun invoke() {
    onClientCloseHandler()
  }
}

/**
 * A connection error is reported, then the thin client is closed.
 */
internal class RelayStableConnectionCompanionCreateConnectionConnectionClosure(
  private val onError: (Throwable) -> Unit,
  private val thinClient: ThinClientHandle,
) : (Throwable) -> Unit {
  override fun invoke(t: Throwable) {
    // The error is reported first; the client is closed only if it is still present.
    onError(t)
    if (thinClient.clientPresent) thinClient.close()
  }
}
