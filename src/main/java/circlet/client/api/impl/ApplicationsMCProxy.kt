/*
 * Turns calls on ApplicationsMC into service calls. Each method packs its arguments into a fresh
 * JSON object node. It runs that work inside the decorator's decorateApiCall and sends the object
 * through the ApiService under the "ApplicationsMC" service name, with the method's name as the
 * call name. The lambda given to makeCallNotNull parses the reply into the method's result type.
 * The applicationsMC extension builds a new proxy on every call, and every such proxy uses the one
 * ApplicationsMCApiDecorators object as its decorator.
 */
package circlet.client.api.impl

import circlet.client.api.apps.Action
import circlet.client.api.apps.ActionExecutionResult
import circlet.client.api.apps.ApplicationsMC
import circlet.client.api.apps.CommandDetail
import circlet.platform.api.CallContext
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared ApplicationsMCApiDecorators.
 */
fun ApiService.applicationsMC(): ApplicationsMC = ApplicationsMCProxy(this, ApplicationsMCApiDecorators)

/**
 * Every proxy made by applicationsMC uses this one decorator object; it declares no members of its
 * own.
 */
object ApplicationsMCApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "ApplicationsMC" service name with its parameters as a JSON object.
 */
internal class ApplicationsMCProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ApplicationsMC {

    // serviceId is written as a plain string field of the argument object.
    override suspend fun listCommands(serviceId: String): List<CommandDetail> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("serviceId", serviceId)
            __service.makeCallNotNull("ApplicationsMC", "listCommands", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext -> parse_List_CommandDetail(json, context) }
        }
    }

    override suspend fun executeAction(action: Action): ActionExecutionResult {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The action is written as a nested object under the "action" key. jsonify_Action
            // fills that object using the service registry, and nodeSetter then puts the filled
            // node under that key.
            val __node_action = __obj.putContext("action")
            val __n_action = __node_action.factory.objectNode()
            jsonify_Action(action, JsonBuilderContext(__n_action, __node_action.factory, __node_action.mapper), __service.registry)
            __node_action.nodeSetter(__n_action)
            __service.makeCallNotNull("ApplicationsMC", "executeAction", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext -> parse_ActionExecutionResult(json, context) }
        }
    }
}
