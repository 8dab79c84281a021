/*
 * Fetches the choices a new dev environment can be made from, using the server's
 * RdWorkspaceCreateOptions service. These are the repositories of a project, the branches of a
 * repository, the IDE types, the versions of one IDE type and the instance types. Each method
 * builds a JSON object of named arguments with payload and makes a non-null call through the
 * ApiService. It then maps every element of the reply array with the matching parser. The methods
 * are independent suspend functions, so callers may run them in any order.
 */
package com.intellij.space.gateway.rd

import circlet.client.api.ProjectKey
import circlet.platform.client.ApiService
import circlet.rd.api.IdeType
import circlet.rd.api.RdInstanceType
import circlet.rd.api.RdRepository
import circlet.rd.api.ide.versions.IdeVersionDetails
import circlet.rd.api.impl.jsonify_ProjectKey
import circlet.rd.api.impl.parse_IdeType
import circlet.rd.api.impl.parse_IdeVersionDetails
import circlet.rd.api.impl.parse_RdInstanceType
import circlet.rd.api.impl.parse_RdRepository
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.asArray
import runtime.json.elements
import runtime.json.asValue
import runtime.json.jsonObjectNode
import runtime.json.stringValue

/**
 * What the server offers to a new dev environment (rd flavour): the repositories of a project, the branches of a
 * repository, the IDE types and their versions, and the instance types; each a call of the server's
 * "RdWorkspaceCreateOptions" service with its arguments by parameter name.
 */
class SpaceRdCreateOptions(private val api: ApiService) {
  suspend fun repositories(projectKey: ProjectKey): List<RdRepository> =
    api.makeCallNotNull(SERVICE, "repositories", payload { putProjectKey(projectKey) }, true) { json, context ->
      json.asArray().elements().map { it.parse_RdRepository(context) }
    }

  /**
   * Each element of the reply is read as a plain string value, one branch name apiece.
   */
  suspend fun branches(projectKey: ProjectKey, repository: String): List<String> =
    api.makeCallNotNull(SERVICE, "branches", payload { putProjectKey(projectKey); put("repository", repository) }, true) { json, _ ->
      json.asArray().elements().map { it.asValue().stringValue() }
    }

  suspend fun ideTypes(): List<IdeType> =
    api.makeCallNotNull(SERVICE, "ideTypes", payload {}, true) { json, context -> json.asArray().elements().map { it.parse_IdeType(context) } }

  suspend fun ideVersions(ideTypeId: String): List<IdeVersionDetails> =
    api.makeCallNotNull(SERVICE, "ideVersions", payload { put("ideTypeId", ideTypeId) }, true) { json, context ->
      json.asArray().elements().map { it.parse_IdeVersionDetails(context) }
    }

  suspend fun instanceTypes(): List<RdInstanceType> =
    api.makeCallNotNull(SERVICE, "instanceTypes", payload {}, true) { json, context -> json.asArray().elements().map { it.parse_RdInstanceType(context) } }

  /**
   * Wraps whatever the builder puts into one JSON object; an empty body, as ideTypes and
   * instanceTypes pass, sends an object with no fields.
   */
  private fun payload(body: JsonBuilderContext.() -> Unit) = JsonObjectWrapper(jsonObjectNode(body))

  /**
   * Writes the project key under "projectKey" in the form the api's registry serializes it, so
   * repositories and branches send it the same way.
   */
  private fun JsonBuilderContext.putProjectKey(projectKey: ProjectKey) {
    "projectKey".putValue { value { projectKey.jsonify_ProjectKey(this, api.registry) } }
  }

  private companion object {
    const val SERVICE = "RdWorkspaceCreateOptions"
  }
}
