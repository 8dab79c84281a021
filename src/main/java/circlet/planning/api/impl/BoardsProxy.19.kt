package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.BacklogIdentifier
import circlet.planning.Boards
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Each method packs its arguments into a JSON object keyed by parameter name and sends it as the
 * "Boards" call of the same method name, wrapped by the decorator.
 */
internal class BoardsProxy(internal val __decorator : ApiDecorator) : Boards {
    override suspend fun removeIssuesFromBacklogs(project : ProjectIdentifier, issues : List<IssueIdentifier>, backlogs : List<BacklogIdentifier>, notifySubscribers : Boolean) : Unit {
        return __decorator.decorateApiCall<Unit> {
            // Runs before the payload is built, so the Backlog flag check comes ahead of any
            // serialization or request.
            check(Boards.Flags.Backlog, __service)
            val _payload : JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                // An empty list still produces an empty array, and element order follows the list.
                putArray("issues") {
                    issues.forEach {
                        pushValue {
                            value { jsonify_IssueIdentifier(it, this, __service.registry) }
                        }
                    }
                }
                putArray("backlogs") {
                    backlogs.forEach {
                        pushValue {
                            value { jsonify_BacklogIdentifier(it, this, __service.registry) }
                        }
                    }
                }
                put("notifySubscribers", notifySubscribers)
            })
            __service.makeCall("Boards", "removeIssuesFromBacklogs", _payload, true)
        }
    }
    override suspend fun removeSwimlane(swimlane : String) : Unit {
        return __decorator.decorateApiCall<Unit> {
            val _payload : JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("swimlane", swimlane)
            })
            __service.makeCall("Boards", "removeSwimlane", _payload, true)
        }
    }
}
