package circlet.client.api.impl

import circlet.client.api.Todo
import circlet.client.api.TodoModification
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared TodoApiDecorators.
 */
fun ApiService.todo(): Todo = TodoProxy(this, TodoApiDecorators)

object TodoApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "Todo" service name with its parameters as a JSON object.
 */
internal class TodoProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Todo {

    override suspend fun applyModifications(modifications: List<TodoModification>) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // Sent as one array in list order, so an empty list still sends an empty
            // "modifications" array.
            __obj.putValue("modifications") { this.array { modifications.forEach { __it -> pushValue { this.value { jsonify_TodoModification(__it, this, __service.registry) } } } } }
            // makeCall with no parser, so nothing in the reply is read and the method returns
            // Unit.
            __service.makeCall("Todo", "applyModifications", JsonObjectWrapper(__node), true)
        }
    }
}
