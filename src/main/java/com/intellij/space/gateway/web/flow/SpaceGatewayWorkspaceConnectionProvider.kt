/*
 * Recognises links of the first flow version and turns their parameters into the data a connection
 * needs. A link qualifies when its type is space, it has no newui parameter and it carries every
 * required parameter. Building returns null at the first missing or unreadable value, for example
 * a wsNumber of "12a".
 */
package com.intellij.space.gateway.web.flow

import com.intellij.space.gateway.client.data.convertToDevEnvStatus
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionData

/**
 * Opens a dev environment from a link of the first version (one without "newui").
 */
class SpaceGatewayWorkspaceConnectionProvider : SpaceGatewayOpenInIdeHandlerBase() {
  /**
   * isApplicable needs all of these to be present; "type" is checked separately, and "newui" must
   * be absent.
   */
  private val requiredParams = setOf("wsId", "wsStatus", "wsNumber", "pKey", "pName", "ideTypeId", "ideBuild", "code", "apiUrl")

  override fun isApplicable(parameters: Map<String, String>): Boolean =
    parameters["type"] == "space" && !parameters.containsKey("newui") && parameters.keys.containsAll(requiredParams)

  override val connectionHandleTitle: String
    get() = SpaceGatewayBundle.message("open.in.ide.connection.handle.title")

  override fun buildConnectionData(parameters: Map<String, String>): SpaceGatewayOpenInIdeFlow.AuthorizedConnectionData? {
    val server = parameters["apiUrl"] ?: return null
    val workspaceId = parameters["wsId"] ?: return null
    // Arguments follow SpaceConnectionData's constructor order. estimateTimeToOpen keeps its
    // default of null.
    val connectionData = SpaceConnectionData(
      workspaceId,
      convertToDevEnvStatus(parameters["wsStatus"] ?: return null),
      parameters["wsNumber"]?.toIntOrNull() ?: return null,
      parameters["pKey"] ?: return null,
      parameters["pName"] ?: return null,
      server,
      parameters["ideBuild"] ?: return null,
      parameters["ideTypeId"] ?: return null,
      parameters["code"] ?: return null,
    )
    // The server and the id go both into the connection key and into the connection data.
    return SpaceGatewayOpenInIdeFlow.AuthorizedConnectionData(SpaceGatewayOpenInIdeFlow.Connection(server, workspaceId), connectionData)
  }
}
