package com.intellij.space.gateway.client

import com.intellij.space.gateway.client.data.RdGatewayConnectionInfo
import com.intellij.space.gateway.client.data.RdWorkspace
import com.intellij.space.gateway.launchBackground
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import libraries.coroutines.extra.Lifetime

/**
 * Calls of the server's dev environment HTTP service that the connection needs.
 */
interface SpaceGatewayApi {
  suspend fun workspaceDetails(workspaceId: String): RdWorkspace

  /**
   * Waits until the server has connection info of a version other than [version] (any, for null).
   */
  suspend fun gatewayConnectionInfo(workspaceId: String, version: String?): RdGatewayConnectionInfo

  suspend fun activateWorkspace(workspaceId: String)
}

/**
 * Pause between state polls. After a failed long poll it is also the pause before the next try.
 */
private val DEV_ENV_POLL_INTERVAL = 2.seconds

/**
 * The dev environment, fetched now and then kept up to date while [lt] lives.
 */
suspend fun SpaceGatewayApi.devEnv(lt: Lifetime, workspaceId: String): StateFlow<RdWorkspace> {
  // The first fetch runs before returning, so its failure reaches the caller. Later failures are
  // swallowed.
  val devEnv = MutableStateFlow(workspaceDetails(workspaceId))
  lt.launchBackground {
    while (true) {
      // Delay comes first because the current state was just fetched. That makes one request every
      // 2 s plus its duration.
      delay(DEV_ENV_POLL_INTERVAL)
      try {
        devEnv.value = workspaceDetails(workspaceId)
      }
      catch (e: CancellationException) {
        // Rethrown so that the lifetime's end stops the loop instead of being swallowed as a
        // failure.
        throw e
      }
      catch (e: Exception) {
        // keep the last known state and poll again
      }
    }
  }
  return devEnv
}

/**
 * The connection info, awaited now and then renewed by long polls while [lt] lives.
 */
suspend fun SpaceGatewayApi.connectionInfo(lt: Lifetime, workspaceId: String): StateFlow<RdGatewayConnectionInfo> {
  // A null version means any info, so this returns as soon as the server has some.
  val info = MutableStateFlow(gatewayConnectionInfo(workspaceId, null))
  lt.launchBackground {
    while (true) {
      try {
        // Passing the held version makes the server answer only with a different one.
        info.value = gatewayConnectionInfo(workspaceId, info.value.version)
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (e: Exception) {
        // Without this pause, a request that fails at once would repeat in a tight loop.
        delay(DEV_ENV_POLL_INTERVAL)
      }
    }
  }
  return info
}
