package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.Boards
import circlet.planning.SprintIdentifier
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Client-side proxy for the Boards API: each call builds a JSON payload
// and sends it through the API decorator.
internal class BoardsProxy(
    val __service : ApiService,
    val __decorator: ApiDecorator
) : Boards {

    init {

        // Registers the Boards API version with the service once per proxy instance, before any
        // call from this proxy can run.
        this.__service.registerVersion("Boards", "cca96e6152eefe95078dd928090f4b19442ad9fa")

    }

    override suspend fun addIssueToBoard(issue: IssueIdentifier, board: BoardIdentifier) {
        // Payload building and sending both run inside the decorator, so it wraps the whole
        // request.
        __decorator.decorateApiCall {
            // Each call builds its own factory and root node, so no payload shares nodes with
            // another; false lets Jackson normalize decimal values instead of keeping them exact.
            val rootFactory = JsonNodeFactory(false)
            val rootNode = rootFactory.objectNode()
            JsonBuilderContext(rootNode, rootFactory, jsonTreeParser).apply {
                // Each identifier becomes a nested object keyed by its parameter name, e.g.
                // {"issue": {...}, "board": {...}}.
                putContext("issue").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (issue != null)
                            jsonify_IssueIdentifier(issue, this, __service.registry)
                    }
                    // The filled object is attached here; without this the payload has no "issue"
                    // field.
                    nodeSetter(objNode)
                }
                putContext("board").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (board != null)
                            jsonify_BoardIdentifier(board, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
            }
            val _payload = JsonObjectWrapper(rootNode)
            // Sent only once the whole tree is built; the service addresses it by API and method
            // name.
            __service.makeCall("Boards", "addIssueToBoard", _payload, true)
        }
    }

    override suspend fun addIssueToSprint(issue: IssueIdentifier, sprint: SprintIdentifier) {
        __decorator.decorateApiCall {
            val rootFactory = JsonNodeFactory(false)
            val rootNode = rootFactory.objectNode()
            JsonBuilderContext(rootNode, rootFactory, jsonTreeParser).apply {
                putContext("issue").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (issue != null)
                            jsonify_IssueIdentifier(issue, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
                putContext("sprint").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (sprint != null)
                            jsonify_SprintIdentifier(sprint, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
            }
            val _payload = JsonObjectWrapper(rootNode)
            __service.makeCall("Boards", "addIssueToSprint", _payload, true)
        }
    }

    override suspend fun addIssueToSwimlane(issue: IssueIdentifier, swimlane: String) {
        __decorator.decorateApiCall {
            val rootFactory = JsonNodeFactory(false)
            val rootNode = rootFactory.objectNode()
            JsonBuilderContext(rootNode, rootFactory, jsonTreeParser).apply {
                putContext("issue").apply {
                    val objNode = factory.objectNode()
                    JsonBuilderContext(objNode, factory, mapper).apply {
                        if (issue != null)
                            jsonify_IssueIdentifier(issue, this, __service.registry)
                    }
                    nodeSetter(objNode)
                }
                // The swimlane is a plain string field, not a nested object like the issue.
                put("swimlane", swimlane)
            }
            val _payload = JsonObjectWrapper(rootNode)
            __service.makeCall("Boards", "addIssueToSwimlane", _payload, true)
        }
    }

}
