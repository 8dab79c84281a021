package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.Boards
import circlet.planning.SprintIdentifier
import circlet.platform.client.ApiDecorator
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Generated Boards proxy. The bulk update of issue and sprint assignments builds the request payload
// from the project, issues, sprints and the notify flag, then sends it through the decorator.
internal class BoardsProxy(
        private val __decorator: ApiDecorator
) : Boards {

    override suspend fun bulkUpdateIssuesSprints(project: ProjectIdentifier, issues: List<IssueIdentifier>, sprints: List<SprintIdentifier>, notifySubscribers: Boolean) {
        // The payload is built inside the decorated call, so a failure while serializing also
        // passes through the decorator.
        __decorator.decorateApiCall {

            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            // Identifiers are written with the service's registry, the same one
                            // used for the issues and sprints below.
                            jsonify_ProjectIdentifier(project, this, get__service().registry)
                        }
                    }
                }

                // Issues are pushed in list order. An empty list still sends an empty array, and
                // duplicates are sent as they are.
                putArray("issues") {
                    issues.forEach { issue ->
                        pushValue {
                            value {
                                jsonify_IssueIdentifier(issue, this, get__service().registry)
                            }
                        }
                    }
                }
                // Same rule as for issues: list order is kept, and an empty list gives an empty
                // array.
                putArray("sprints") {
                    sprints.forEach { sprint ->
                        pushValue {
                            value {
                                jsonify_SprintIdentifier(sprint, this, get__service().registry)
                            }
                        }
                    }
                }
                put("notifySubscribers", notifySubscribers)
            })
            get__service().makeCall("Boards", "bulkUpdateIssuesSprints", _payload, true)
        }

    }


}
