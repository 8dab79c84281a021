/*
 * Drives one attempt to open a remote dev environment: it authorises against the server, activates
 * the workspace, waits for a thin client download that runs in parallel, then launches the client
 * and keeps watching the workspace status. Progress is published as a single SpaceConnectionState
 * value in a StateFlow, which the UI follows through stageUpdates. Each connect call takes the
 * next lifetime from SequentialLifetimes, and everything an attempt launches is bound to that
 * lifetime. The API handle is cached after the first successful authorisation. A failing step sets
 * its own failed state, then throws CancellationException, which terminates the attempt's
 * lifetime.
 */
package com.intellij.space.gateway.connection

import circlet.rd.api.RdWorkspaceState
import com.intellij.internal.statistic.StructuredIdeActivity
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.remoteDev.downloader.CodeWithMeClientDownloader
import com.intellij.remoteDev.downloader.ExtractedJetBrainsClientData
import com.intellij.space.gateway.SpaceGatewayRdConnectionUtils
import com.intellij.space.gateway.client.SpaceGatewayApi
import com.intellij.space.gateway.client.data.RdGatewayConnectionInfo
import com.intellij.space.gateway.client.data.RdWorkspace
import com.intellij.space.gateway.client.connectionInfo
import com.intellij.space.gateway.client.devEnv
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.statistics.SpaceGatewayCounterCollector
import com.intellij.space.gateway.web.flow.SpaceGatewaySingleConnection
import com.intellij.space.gateway.web.flow.v2.ConnectionStage
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionData
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionState
import com.intellij.space.gateway.web.flow.v2.connectingToSpace
import com.intellij.space.gateway.launchBackground
import com.intellij.space.gateway.launchOnUi
import com.intellij.space.gateway.onTermination
import com.intellij.space.gateway.isAlive
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.nested
import libraries.coroutines.extra.async
import org.jetbrains.annotations.Nls
import runtime.reactive.SequentialLifetimes

/**
 * When api is null, ensureAuthorized fills it on the first attempt and later attempts reuse it; it
 * is volatile because a background coroutine writes it.
 */
class SpaceConnectionFlow(
  private val parentLifetime: LifetimeSource,
  val connectionData: SpaceConnectionData,
  @Volatile private var api: SpaceGatewayApi? = null
) {
  companion object {
    internal val LOG = logger<SpaceConnectionFlow>()
  }

  /**
   * Gives each connect call its own lifetime, derived from parentLifetime.
   */
  private val connectLifetime = SequentialLifetimes(parentLifetime)
  /**
   * Starts in Authorising; every step replaces the whole value, and the failed states carry
   * devEnvLink alongside their message.
   */
  internal val _connectionState = MutableStateFlow<SpaceConnectionState>(SpaceConnectionState.Authorising)
  val connectionState: StateFlow<SpaceConnectionState> = _connectionState.asStateFlow()

  internal val devEnvLink = connectionData.workspaceLink

  /**
   * Calling connect here means constructing the flow already starts the first attempt.
   */
  init {
    parentLifetime.onTermination {
      SpaceConnectionFlow.LOG.warn("Space connection flow terminated ${_connectionState.value}")
    }
    connect()
  }

  fun connect() {
    // The private connect terminates this lifetime on any failure, which stops the jobs launched
    // on it while leaving parentLifetime alone.
    val connectionLifetime = connectLifetime.next().nested()
    connectionLifetime.onTermination(SpaceConnectionFlowConnectClosure1x1)
    connect(connectionLifetime)
  }

  private fun connect(connectionLifetime: LifetimeSource) {
    LOG.info("Connect")

    // This download progress flow belongs to this attempt; the download job writes it and the
    // Activation state built later exposes the same instance.
    val statusUpdate = MutableStateFlow(
      SpaceConnectionState.Activation.ClientDownload(aboveProgress = "",
                                                     belowProgress = SpaceGatewayBundle.message("rd.list.label.jetbrains.client.downloading", "0,0%"),
                                                     fraction = 0.0,
                                                     error = null))
    // The download starts before authorisation so it overlaps activation; its result is awaited
    // only after connection info is fetched.
    val clientDownloadJob: Deferred<Result<ExtractedJetBrainsClientData>> = ensureClientDownloaded(connectionLifetime, statusUpdate)
    val clientLaunchProgress = SpaceGatewayCounterCollector.CLIENT_LAUNCH_ACTIVITY.started(null)

    // Resetting to Authorising makes a repeated connect show the first stage again.
    _connectionState.update {
      SpaceConnectionState.Authorising
    }
    val devEnvId = connectionData.workspaceId

    // The steps run strictly in order: authorise, show activation, activate the workspace, fetch
    // connection info, wait for the client, connect, then watch status.
    connectionLifetime.launchBackground {
      try {
        // this function can be invoked twice, so authorize if needed api in this case
        val api = ensureAuthorized()
        val statusValue = createActivationState(connectionLifetime, statusUpdate)

        _connectionState.update {
          statusValue
        }

        val devEnv = api.devEnv(connectionLifetime, devEnvId)
        ensureDevEnvActivated(api, devEnv, statusValue)

        val connectionInfo = api.connectionInfo(connectionLifetime, devEnvId)
        awaitForClientDownloadToBeFinished(clientDownloadJob, statusValue)

        _connectionState.update {
          SpaceConnectionState.Connecting
        }

        connectClient(connectionLifetime,
                      devEnv = devEnv,
                      api = api,
                      connectionInfo = connectionInfo,
                      clientLaunchProgress = clientLaunchProgress)

        checkDevEnvStatus(connectionLifetime, devEnv)
      }
      catch (t: Throwable) {
        // Steps that fail on purpose set a specific failed state and throw CancellationException,
        // so only unexpected errors are replaced by the generic message here.
        if (t !is CancellationException) {
          _connectionState.update {
            SpaceConnectionState.ActivationFailed(
              SpaceGatewayBundle.message("dev.env.open.in.ide.status.unexpected.error"), devEnvLink)
          }
        }

        LOG.info("Connection failed")
        // Terminating the attempt's lifetime also ends the download job, the estimation updates
        // and any client connection bound to it.
        connectionLifetime.terminate()
      }
    }
  }

  /**
   * Builds the Activation state from the shared download flow and a new progress flow that starts
   * with the connecting text and the data's time estimate, then immediately shows the activating
   * text.
   */
  private fun createActivationState(lt: LifetimeSource,
                                    clientDownload: MutableStateFlow<SpaceConnectionState.Activation.ClientDownload>): SpaceConnectionState.Activation {
    val activationState = SpaceConnectionState.Activation(clientDownload = clientDownload,
                                                          activationProgress =
                                                          MutableStateFlow(SpaceConnectionState.Activation.ActivationProgress(
                                                            connectingToSpace(),
                                                            connectionData.estimateTimeToOpen)))
    activationState.activationProgress.update {
      it.copy(SpaceGatewayBundle.message("dev.env.open.in.ide.status.activating.dev.env"))
    }
    // The estimation updates run on the attempt's lifetime, so they stop when that attempt ends.
    launchActivationEstimationUpdates(lt, activationState)
    return activationState
  }

  private fun launchActivationEstimationUpdates(lt: Lifetime, state: SpaceConnectionState.Activation) {
    lt.launchBackground(block = SpaceConnectionFlowLaunchActivationEstimationUpdatesClosure(state))
  }

  /**
   * Collects the state on the UI thread for the given lifetime; collectLatest cancels work for a
   * state once a newer state arrives.
   */
  fun stageUpdates(lt: Lifetime, listener: (ConnectionStage) -> Unit) {
    lt.launchOnUi {
      _connectionState.collectLatest(SpaceConnectionFlowStageUpdatesClosure1x1(listener))
    }
  }

  private suspend fun connectClient(lt: LifetimeSource,
                                    devEnv: StateFlow<RdWorkspace>,
                                    api: SpaceGatewayApi,
                                    connectionInfo: StateFlow<RdGatewayConnectionInfo>,
                                    clientLaunchProgress: StructuredIdeActivity) {
    LOG.info("Thin Client: start connection")
    try {
      // The connection exists only after createConnection returns, so the callbacks and the
      // termination handler reach it through this reference.
      val connection = AtomicReference<RelayStableConnection?>()
      // A thin client connection error is always reported; other errors change the state only
      // while the lifetime is alive, so errors after termination keep the current state, and the
      // lifetime is terminated in both cases.
      val onError: (Throwable) -> Unit = { t ->
        when (t) {
          is RelayStableConnection.ThinClientConnectionException -> {
            _connectionState.update { SpaceConnectionState.Failed(SpaceGatewayBundle.message("rd.list.label.jetbrains.client.error.connection"), devEnvLink) }
          }
          else -> {
            if (lt.isAlive) {
              _connectionState.update { SpaceConnectionState.Failed(SpaceGatewayBundle.message("rd.list.label.jetbrains.client.error"), devEnvLink) }
            }
          }
        }
        lt.terminate()
      }
      connection.set(RelayStableConnection.createConnection(lt, devEnv, connectionInfo,
                                                            SpaceConnectionFlowConnectClientClosure2(clientLaunchProgress, this, api, connection),
                                                            SpaceConnectionFlowConnectClientClosure3(lt, this),
                                                            onError))
      lt.onTermination(SpaceConnectionFlowConnectClientClosure5(connection))
    }
    catch (ce: Throwable) {
      LOG.info("Thin Client: failed to connect", ce)
      _connectionState.update {
        SpaceConnectionState.ActivationFailed(ce.humanDescription(), devEnvLink)
      }
      throw CancellationException("ThinClient: failed to connect", ce)
    }
  }

  /**
   * Suspends until the download job finishes; a failed result writes its message into the download
   * flow as the error and cancels the attempt, while a success returns the extracted client data.
   */
  private suspend fun awaitForClientDownloadToBeFinished(
    clientDownloadJob: Deferred<Result<ExtractedJetBrainsClientData>>,
    statusUpdate: SpaceConnectionState.Activation): ExtractedJetBrainsClientData {
    LOG.info("Awaiting for client to be downloaded (if wasn't)")
    val clientDownloadResult = clientDownloadJob.await()
    LOG.info("Client is downloaded")

    val t = clientDownloadResult.exceptionOrNull()
    if (t != null) {
      statusUpdate.clientDownload.postProgressUpdate(error = t.message)
      throw CancellationException("Client wasn't downloaded", t)
    }
    else if (clientDownloadResult.isSuccess)
      return clientDownloadResult.getOrThrow()
    else throw IllegalStateException("Client should have been downloaded")
  }

  /**
   * Keeps the workspace so the failure message can show the state it was stuck in.
   */
  private class UnexpectedDevEnvStateException(val devEnv: RdWorkspace) :
    Exception("Dev env is in state which can't be automatically activated (${devEnv.state})")

  /**
   * Each status reported during activation replaces the connection state with a copy of the
   * Activation state that carries the latest workspace state.
   */
  private suspend fun ensureDevEnvActivated(api: SpaceGatewayApi,
                                            devEnv: StateFlow<RdWorkspace>,
                                            statusUpdate: SpaceConnectionState.Activation
  ) {
    try {
      SpaceGatewayRdConnectionUtils.ensureDevEnvActivated(api, devEnv) { devEnvStatus: RdWorkspaceState ->
        _connectionState.update { statusUpdate.copy(devEnvStatus) }
      }
    }
    catch (e: UnexpectedDevEnvStateException) {
      _connectionState.update {
        SpaceConnectionState.ActivationFailed(
          SpaceGatewayBundle.message("dev.env.open.in.ide.status.activation.error", e.devEnv.state), devEnvLink)
      }
      // Only the message is kept here, because the state shown to the user was already set just
      // above.
      throw CancellationException(e.message)
    }
    catch (t: Throwable) {
      // Cancellation passes through unchanged, so a stopped attempt does not report an activation
      // error.
      if (t is CancellationException) throw t
      _connectionState.update {
        SpaceConnectionState.ActivationFailed(
          t.humanDescription(), devEnvLink)
      }
      throw CancellationException("Unexpected error while awaiting for activation", t)
    }
  }

  /**
   * Returning the cached api lets a repeated connect skip authorisation.
   */
  private suspend fun ensureAuthorized(): SpaceGatewayApi {
    api?.let { return it }
    try {
      LOG.info("Authorize")
      // Authorising on parentLifetime rather than on the attempt's lifetime lets the API outlive a
      // single attempt.
      val apiLocal = SpaceGatewaySingleConnection.authorize(parentLifetime, connectionData.spaceServer, connectionData.authCode)
      api = apiLocal
      LOG.info("Authorized")
      return apiLocal
    }
    catch (t: Throwable) {
      LOG.info("Failed to authorise", t)
      LOG.info("Visual delay for 1s")
      // The one second pause happens before AuthorisationFailed is shown, matching the log message
      // about a visual delay.
      delay(1000)
      _connectionState.update {
        SpaceConnectionState.AuthorisationFailed(t.humanDescription(), devEnvLink)
      }
      throw CancellationException("Failed to authorise", t)
    }
  }

  /**
   * Active and Unhealthy are passed to the UI watcher as the expected workspace states.
   */
  private fun checkDevEnvStatus(lt: LifetimeSource, devEnv: StateFlow<RdWorkspace>) {
    val expectedStatus = listOf(RdWorkspaceState.Active, RdWorkspaceState.Unhealthy)
    lt.launchOnUi(block = SpaceConnectionFlowCheckDevEnvStatusClosure(devEnv, this, lt, expectedStatus))
  }

  /**
   * Runs on Dispatchers.IO and completes with a Result instead of throwing: it reuses an extracted
   * client for the build or downloads client and JDK with progress, and a null client becomes a
   * failure.
   */
  private fun ensureClientDownloaded(
    parentLifetime: Lifetime, statusUpdate: MutableStateFlow<SpaceConnectionState.Activation.ClientDownload>): Deferred<Result<ExtractedJetBrainsClientData>> {
    val activity = "Ensure Thin Client downloaded"
    LOG.info(activity)
    return parentLifetime.async(Dispatchers.IO) {
      try {
        val downloadedClient: ExtractedJetBrainsClientData? = if (CodeWithMeClientDownloader.isClientDownloaded(connectionData.ideBuild)) {
          LOG.info("$activity: already downloaded")
          // An already downloaded client jumps the progress straight to fraction 1.0 with the
          // downloaded label.
          statusUpdate.postProgressUpdate(text = SpaceGatewayBundle.message("rd.list.label.jetbrains.client.downloaded"), fraction = 1.0)
          CodeWithMeClientDownloader.extractedClientData(connectionData.ideBuild)
        }
        else {
          LOG.info("$activity: start download")
          CodeWithMeClientDownloader.downloadClientAndJdk(connectionData.ideBuild, clientDownloadProgress(parentLifetime, statusUpdate))
        }
        if (downloadedClient != null) {
          LOG.info("$activity: downloaded to ${downloadedClient.clientDir}")
          Result.success(downloadedClient)
        }
        else {
          LOG.info("$activity: Client wasn't downloaded by unknown reason")
          Result.failure(IllegalStateException("Client wasn't downloaded by unknown reason"))
        }
      }
      catch (t: Throwable) {
        // Errors are logged at info only while the lifetime is alive; after termination they are
        // expected and go to debug.
        if (parentLifetime.isAlive) LOG.info("$activity: Error while downloading client", t)
        else LOG.debug("$activity: Error while downloading client", t)
        Result.failure(t)
      }
    }.also {
      it.start()
    }
  }

  /**
   * The returned indicator feeds download progress into the flow, and a termination handler on the
   * lifetime receives the same indicator.
   */
  private fun clientDownloadProgress(parentLifetime: Lifetime,
                                     clientDownloadFlow: MutableStateFlow<SpaceConnectionState.Activation.ClientDownload>): ProgressIndicator {
    return SpaceConnectionFlowClientDownloadProgressClosure(this, clientDownloadFlow).also { progressIndicator ->
      parentLifetime.onTermination(SpaceConnectionFlowClientDownloadProgressClosure2x1(progressIndicator))
    }
  }

  /**
   * Only the given fields change and the others keep their current values; for example
   * postProgressUpdate(fraction = 1.0) keeps both texts and the error, and a call with no
   * arguments does nothing.
   */
  internal fun MutableStateFlow<SpaceConnectionState.Activation.ClientDownload>.postProgressUpdate(
    text: String? = null,
    text2: String? = null,
    fraction: Double? = null,
    error: String? = null
  ) {
    if (text == null && text2 == null && fraction == null && error == null) return
    val clientState = this.value
    this.update {
      clientState.copy(aboveProgress = text ?: clientState.aboveProgress,
                       belowProgress = text2 ?: clientState.belowProgress,
                       fraction = fraction ?: clientState.fraction,
                       error = error ?: clientState.error)
    }
  }

  @Nls
  private fun Throwable.humanDescription(): String {
    val tmp = SpaceGatewayBundle.message("dev.env.open.in.ide.status.unexpected.error")

    // A missing message, no brace, invalid JSON or a missing field all fall back to the generic
    // unexpected error text.
    val msg = message ?: return tmp
    val jsonStart = msg.indexOf("{")
    val apiResponse: String = if (jsonStart >= 0) {
      msg.substring(jsonStart)
    }
    else {
      return tmp
    }

    return try {
      Json.parseToJsonElement(apiResponse).jsonObject["error_description"]?.jsonPrimitive?.contentOrNull ?: tmp
    }
    catch (ex: Exception) {
      return tmp
    }
  }
}
