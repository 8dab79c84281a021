/*
 * Client-side proxy that turns applyModifications into a remote call. It serializes the
 * modification list into a JSON object and sends it through the ApiService under the service and
 * method names. Every call runs inside the decorator passed to the constructor. Construction first
 * registers the service's version with the ApiService.
 */
package circlet.planning.api.impl

import circlet.planning.PlanningModification
import circlet.planning.PlanningModificationService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

internal class PlanningModificationServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) :
    PlanningModificationService {
    init {
        // Runs once per proxy instance, before any call can be made through it.
        __service.registerVersion("PlanningModificationService", "0999e0c5652a1803aab786a7a1ed94a073d8bbd2")
    }

    override suspend fun applyModifications(modifications: List<PlanningModification>) {
        @Suppress("RemoveExplicitTypeArguments")
        __decorator.decorateApiCall<Unit> {
            // The node factory is built on each call, so calls share no JSON state.
            val _mapper = JsonNodeFactory(false)
            val _node = _mapper.objectNode()
            var _context = JsonBuilderContext(_node, _mapper, jsonTreeParser)
            val _item0 = _context.__factory.arrayNode()
            // The payload always carries this array, so an empty list is sent as {"modifications":
            // []}.
            _context.__node.set<JsonNode>("modifications", _item0)
            var _context2 = JsonArrayBuilderContext(_item0, _context.__factory, _context.__mapper)
            // Each element gets its own object node, filled by jsonify_PlanningModification and
            // appended in list order; two modifications give an array of two objects.
            for (it in modifications) {
                val _valueContext = _context2.pushContext()
                val _node3 = _valueContext.factory.objectNode()
                var _context3 = JsonBuilderContext(_node3, _valueContext.factory, _valueContext.mapper)
                jsonify_PlanningModification(it, _context3, __service.registry)
                _valueContext.nodeSetter(_node3)
            }
            val _payload = JsonObjectWrapper(_node)
            // The call is typed Unit, so the caller gets no value back once makeCall returns.
            __service.makeCall(
                "PlanningModificationService",
                "applyModifications",
                _payload,
                true
            )
        }
    }
}
