package circlet.planning.api.impl

import circlet.planning.Boards
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// The swimlane update call builds a JSON payload and sends it through the API decorator.
class BoardsProxy(private val __decorator: ApiDecorator) : Boards {

    override suspend fun updateSwimlane(swimlane: String, name: String?) {
        return __decorator.decorateApiCall { 
            val result = run {
                val requestFactory = JsonNodeFactory(false)
                val requestNode = requestFactory.objectNode()
                val requestContext1 = JsonBuilderContext(requestNode, requestFactory, jsonTreeParser)
                // The swimlane value is always included, so every request has at least this one
                // key.
                requestContext1.put("swimlane", swimlane)
                // A null name leaves the "name" key out of the payload entirely rather than
                // sending a JSON null.
                if (name != null) {
                    requestContext1.put("name", name)
                }
                val requestJson = JsonObjectWrapper(requestNode)
                __service.makeCall(
                    "Boards",
                    "updateSwimlane",
                    requestJson,
                    true
                )
            }
        }
    }

}
