package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.planning.Boards
import circlet.planning.SprintIdentifier
import circlet.platform.client.ApiDecorator
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Each Boards method runs as a remote call inside the decorator; the proxy keeps no state of its
 * own.
 */
internal class BoardsProxy(private val __decorator: ApiDecorator) : Boards {

    override suspend fun removeIssueFromSprint(issue: IssueIdentifier, sprint: SprintIdentifier) {
        __decorator.decorateApiCall<Unit> {

            val _issue = issue
            val _sprint = sprint

            // These two strings, not the Kotlin method name, pick the remote function, so renaming
            // the method leaves the call unchanged.
            val _serviceName = "Boards"
            val _functionName = "removeIssueFromSprint"

            val _params: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "issue".putValue {
                    value {
                        _issue?.let { _issue -> jsonify_IssueIdentifier(_issue, this, __service.registry) }
                    }
                }
                "sprint".putValue {
                    value {
                        _sprint?.let { _sprint -> jsonify_SprintIdentifier(_sprint, this, __service.registry) }
                    }
                }
            })

            __service.makeCall(_serviceName, _functionName, _params, true)
        }
    }

    override suspend fun removeIssueFromSwimlane(issue: IssueIdentifier, swimlane: String) {
        __decorator.decorateApiCall<Unit> {

            val _swimlane = swimlane
            val _issue = issue

            val _serviceName = "Boards"
            val _functionName = "removeIssueFromSwimlane"

            // Parameters go as one JSON object keyed by name; identifiers are serialized through
            // the service registry, the swimlane as a plain string.
            val _params: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "issue".putValue {
                    value {
                        _issue?.let { _issue -> jsonify_IssueIdentifier(_issue, this, __service.registry) }
                    }
                }
                put("swimlane", _swimlane)
            })

            __service.makeCall(_serviceName, _functionName, _params, true)
        }
    }

}
