/*
 * Turns Gateway connection requests that carry Space workspace parameters into connection handles.
 * isApplicable screens a request by its keys. connect then parses those keys into
 * SpaceConnectionData, refuses data equal to a connection already open, and starts a
 * SpaceConnectionFlow under a fresh lifetime. Open connections are tracked in a set tied to each
 * handle's lifetime.
 */
package com.intellij.space.gateway.web.flow.v2

import circlet.rd.api.RdWorkspaceState

import com.intellij.openapi.diagnostic.Logger
import com.intellij.space.gateway.spaceLifetime
import com.intellij.space.gateway.client.data.convertToDevEnvStatus
import com.intellij.space.gateway.connection.SpaceConnectionFlow
import com.jetbrains.gateway.api.ConnectionRequestor
import com.jetbrains.gateway.api.GatewayConnectionHandle
import com.jetbrains.gateway.api.GatewayConnectionProvider
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import libraries.coroutines.extra.nested

class SpaceOpenInIdeConnectionProvider : GatewayConnectionProvider {
  private val connections = mutableSetOf<SpaceConnectionData>()
  /**
   * The workspace id and server keys are absent here because each may come under either of two
   * names, which buildConnectionData resolves.
   */
  private val requiredParams = setOf("wsStatus", "wsNumber", "pKey", "pName", "ideTypeId", "ideBuild", "code")

  override fun isApplicable(parameters: Map<String, String>): Boolean {
    return parameters.containsKey("newui")
           &&
           listOf("space", "rd-spinoff").contains(parameters["type"])
           && parameters.keys.containsAll(requiredParams)
  }

  override suspend fun connect(parameters: Map<String, String>,
                               requestor: ConnectionRequestor): GatewayConnectionHandle? {
    val connectionData = buildConnectionData(parameters)
    if (connectionData == null) {
      // The logged set is requiredParams minus the given keys, so it is empty when parsing failed
      // on a missing workspace id or server key, or on a non-integer wsNumber.
      LOG.info("Missing required params ${requiredParams.toMutableSet().apply{removeAll(parameters.keys)}} ")
      return null
    }
    // Equality of SpaceConnectionData decides duplicates, so a repeated request yields no handle.
    if (connections.contains(connectionData)) {
      LOG.info("$connectionData is already started")
      return null
    }
    val clientLifetime = LifetimeDefinition()
    return SpaceOpenInIdeConnectionHandle(clientLifetime, SpaceConnectionFlow(clientLifetime.spaceLifetime().nested(), connectionData)).also {
      // addUnique ties the entry to the handle's lifetime, so the same data can connect again once
      // that lifetime ends.
      connections.addUnique(it.lifetime, connectionData)

    }
  }

  private fun buildConnectionData(parameters: Map<String, String>): SpaceConnectionData? {
    val workspaceId = parameters["workspaceId"] ?: parameters["wsId"] ?: return null
    val workspaceNumber = parameters["wsNumber"]?.toIntOrNull() ?: return null
    val workspaceStatus = parameters["wsStatus"] ?: return null
    val server = parameters["spaceInstance"] ?: parameters["apiUrl"] ?: return null
    val ideTypeId = parameters["ideTypeId"] ?: return null
    val ideBuild = parameters["ideBuild"] ?: return null
    val code = parameters["code"] ?: return null
    val projectName = parameters["pName"] ?: return null
    val projectKey = parameters["pKey"] ?: return null
    // Optional: "90" becomes 90 seconds, while an absent or non-integer value gives null instead
    // of failing.
    val eta: Duration? = parameters["eta"]?.toIntOrNull()?.toDuration(DurationUnit.SECONDS)
    val state: RdWorkspaceState = convertToDevEnvStatus(workspaceStatus)
    return SpaceConnectionData(workspaceId, state, workspaceNumber, projectKey, projectName, server, ideBuild, ideTypeId, code, eta)
  }

  companion object {
    private val LOG = Logger.getInstance(SpaceOpenInIdeConnectionProvider::class.java)
  }
}
