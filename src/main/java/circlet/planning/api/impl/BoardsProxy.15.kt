package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.Boards
import circlet.planning.InitialIssueBoardState
import circlet.planning.SprintIdentifier
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

internal class BoardsProxy(private val __decorator: ApiDecorator) : Boards {
    override suspend fun launchPlannedSprint(sprint: SprintIdentifier, moveUnresolvedIssuesFromCurrentSprint: Boolean, notifySubscribers: Boolean): Unit =
        __decorator.decorateApiCall {
            val _payload = JsonObjectWrapper(jsonObjectNode {
                putValue("sprint") {
                    value {
                        // The identifier is written as a nested value through the service registry
                        // rather than as a plain field.
                        sprint.let { jsonify_SprintIdentifier(it, this, __service.registry) }
                    }
                }
                put("moveUnresolvedIssuesFromCurrentSprint", moveUnresolvedIssuesFromCurrentSprint)
                put("notifySubscribers", notifySubscribers)
            })
            // No parser is passed, so any response body is ignored and the call yields Unit.
            __service.makeCall("Boards", "launchPlannedSprint", _payload, true)
        }

    override suspend fun preloadBoardAndIssues(project: ProjectIdentifier, boardNameOrId: String?, sprintNameOrId: String?, limit: Int?): InitialIssueBoardState =
        __decorator.decorateApiCall {
            // The call is only made when the BoardsV2 flag is enabled
            check(Boards.Flags.BoardsV2, __service)
            val _payload = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        project.let { jsonify_ProjectIdentifier(it, this, __service.registry) }
                    }
                }
                // Null optional arguments are left out of the payload entirely rather than sent as
                // JSON nulls, so only the arguments the caller gave reach the request.
                boardNameOrId?.let { put("boardNameOrId", it) }
                sprintNameOrId?.let { put("sprintNameOrId", it) }
                limit?.let { put("limit", it) }
            })
            // The response is parsed into an InitialIssueBoardState with the same registry.
            __service.makeCallNotNull("Boards", "preloadBoardAndIssues", _payload, true) { json, registry ->
                parse_InitialIssueBoardState(json, registry)
            }
        }

}
