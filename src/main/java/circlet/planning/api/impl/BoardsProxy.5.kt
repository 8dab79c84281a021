package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.Boards
import circlet.planning.SprintIdentifier
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Proxy for the Boards service: builds the JSON payload for the bulk removal of issues from sprints and sends it as a call.
internal class BoardsProxy(override val __service : ApiService) : Boards {
    private val __decorator : ApiDecorator = __service.decorator
       override suspend  fun bulkRemoveIssuesSprints(project: ProjectIdentifier, issues: List<IssueIdentifier>, sprints: List<SprintIdentifier>, notifySubscribers: Boolean) : Unit {
        // The decorator wraps payload building as well as makeCall.
        val __decorated = __decorator.decorateApiCall<Unit> { val jsonArgsFactory = JsonNodeFactory(false)
val __json = jsonArgsFactory.objectNode()
val __this = JsonBuilderContext(__json, jsonArgsFactory, jsonTreeParser)
val __json6 = __this.putContext("project")
val project8 = __json6.factory.objectNode()
val project7 = JsonBuilderContext(project8, __json6.factory, __json6.mapper)
jsonify_ProjectIdentifier(project, project7, __service.registry)
// The project object is built detached and attached only here, after jsonify_ProjectIdentifier has
// filled it.
__json6.nodeSetter(project8)
val __json8 = __this.__factory.arrayNode()
// The array is attached to the root before it is filled; pushed elements still reach the payload
// because the same node is changed in place. An empty list sends an empty array, not a missing
// key.
__this.__node.set<JsonNode>("issues", __json8)
val project_localVariable = JsonArrayBuilderContext(__json8, __this.__factory, __this.__mapper)
for (element in  issues) {
    val __json10 = project_localVariable.pushContext()
    val project12 = __json10.factory.objectNode()
    val project11 = JsonBuilderContext(project12, __json10.factory, __json10.mapper)
    jsonify_IssueIdentifier(element, project11, __service.registry)
    // Array order follows the issues list, and duplicates are kept.
    __json10.nodeSetter(project12)
}
val __json12 = __this.__factory.arrayNode()
__this.__node.set<JsonNode>("sprints", __json12)
val project_localVariable13 = JsonArrayBuilderContext(__json12, __this.__factory, __this.__mapper)
for (element in  sprints) {
    val __json14 = project_localVariable13.pushContext()
    val project16 = __json14.factory.objectNode()
    val project15 = JsonBuilderContext(project16, __json14.factory, __json14.mapper)
    jsonify_SprintIdentifier(element, project15, __service.registry)
    __json14.nodeSetter(project16)
}
__this.put("notifySubscribers", notifySubscribers)
val _payload : JsonObject = JsonObjectWrapper(__json)
__service.makeCall("Boards", "bulkRemoveIssuesSprints", _payload, true)
 }
        return __decorated
    }
}
