package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.BacklogIdentifier
import circlet.planning.Boards
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Client-side Boards implementation that turns each call's arguments into a JSON payload and sends
 * it through __service, wrapped by __decorator.
 */
internal class BoardsProxy(override val __service: ApiService, override val __decorator: ApiDecorator) : Boards {

    override suspend fun setBacklogsToIssue(project: ProjectIdentifier, issue: IssueIdentifier, backlogs: List<BacklogIdentifier>, notifySubscribers: Boolean) {
        __decorator.decorateApiCall {
                // The flag check runs before any serialization, so no payload is built or sent
                // unless it returns normally.
                check(Boards.Flags.Backlog, __service)
                // Request body: project, issue, the backlogs to set and the notification flag
                val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                    putValue("project") {
                        value {
                            if (project != null) {
                                jsonify_ProjectIdentifier(project, this, __service.registry)
                            }
                        }
                    }
                    putValue("issue") {
                        value {
                            if (issue != null) {
                                jsonify_IssueIdentifier(issue, this, __service.registry)
                            }
                        }
                    }
                    // Backlogs are written in list order; an empty list still sends an empty array
                    // rather than omitting the field.
                    putArray("backlogs") {
                        for (backlog in backlogs) {
                            pushValue {
                                value {
                                    jsonify_BacklogIdentifier(backlog, this, __service.registry)
                                }
                            }
                        }
                    }
                    put("notifySubscribers", notifySubscribers)
                })

                __service.makeCall("Boards", "setBacklogsToIssue", _payload, true)
        }
    }

}
