package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.Checklists
import circlet.planning.PlanModification
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Implements Checklists by turning each call's arguments into a JSON payload and sending it
 * through the service, with every call wrapped by the decorator.
 */
internal class ChecklistsProxy(val __service : ApiService, val __decorator : ApiDecorator) : circlet.planning.Checklists {
    init {
        // Runs at construction, so the version for "Checklists" is registered before any call on
        // this instance.
        __service.registerVersion("Checklists", "27244edca55812e3419ab4f1a4057dd3b5613042")
    }

    override suspend fun addIssueChecklist(project: circlet.client.api.ProjectIdentifier, issueId: kotlin.String, checklistId: kotlin.String): Unit {
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            // The project is written as a nested JSON value using the service
                            // registry.
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                } // rec project:ProjectIdentifier
                put("issueId", issueId)
                put("checklistId", checklistId)
            })
            // Any response is discarded, because the method returns Unit.
            __service.makeCall("Checklists", "addIssueChecklist", _payload, true)
            Unit
        }
    }

    override suspend fun applyModifications(modifications: kotlin.collections.List<circlet.planning.PlanModification>): Unit {
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putArray("modifications") {
                    // The array keeps the list's order, and an empty list still sends an empty
                    // "modifications" array.
                    for (i in modifications) {
                        pushValue {
                            value {
                                jsonify_PlanModification(i, this, __service.registry)
                            }
                        }
                    }
                } // rec modifications:List<PlanModification>
            })
            __service.makeCall("Checklists", "applyModifications", _payload, true)
            Unit
        }
    }

}
