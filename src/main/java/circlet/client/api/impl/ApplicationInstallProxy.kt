/*
 * Client-side ApplicationInstall that turns each call into a remote request. It builds a JSON
 * payload with the preset under "appPreset", runs the call through the decorator, and parses the
 * reply into an AppInstallInfo.
 */
package circlet.client.api.impl

import circlet.client.api.AppPreset
import circlet.client.api.CommonIssueFlags
import circlet.client.api.apps.AppInstallInfo
import circlet.client.api.apps.ApplicationInstall
import circlet.platform.api.CallContext
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

internal class ApplicationInstallProxy(public val __service: ApiService, public val __decorator: ApiDecorator) : ApplicationInstall {
  init {
    // Registers the interface name with a fixed string each time a proxy is constructed, before
    // any method can be called.
    __service.registerVersion("ApplicationInstall", "6747e598a9800871d7d179301e9133673ac6f657")
  }

  override suspend fun appInstallInfo(appPreset: AppPreset): AppInstallInfo {
    return __decorator.decorateApiCall<AppInstallInfo>() {
      // Sits inside the decorated block, so it runs on every call before the payload is built.
      check(CommonIssueFlags.ExternalIssues, __service)
      val _payload: JsonObject = run {
        val factory: JsonNodeFactory = JsonNodeFactory(false)
        val node: ObjectNode = factory.objectNode()
        val _builderContext = JsonBuilderContext(node, factory, jsonTreeParser)
        run {
          // The preset is serialized into its own object node, which nodeSetter then attaches
          // under the "appPreset" key of the root payload.
          val _builderContext = _builderContext.putContext("appPreset")
          val objNode: ObjectNode = _builderContext.factory.objectNode()
          val rootNode = JsonBuilderContext(objNode, _builderContext.factory, _builderContext.mapper)
          if (appPreset != null) {
            jsonify_AppPreset(appPreset, rootNode, __service.registry)
          }
          _builderContext.nodeSetter(objNode)
        }
        JsonObjectWrapper(node)
      }
      // The lambda parses the JSON reply, together with its call context, into the AppInstallInfo
      // that this method returns.
      __service.makeCallNotNull<AppInstallInfo>("ApplicationInstall", "appInstallInfo", _payload, true) { _json: JsonElement, _context: CallContext ->
        parse_AppInstallInfo(_json, _context)
      }
    }
  }
}
