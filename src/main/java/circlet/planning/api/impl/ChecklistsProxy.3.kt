package circlet.planning.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.planning.ChecklistIdentifier
import circlet.planning.Checklists
import circlet.planning.PlanItem
import circlet.planning.PlanItemIdentifier
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Implements the Checklists API by sending calls through the decorator.
private class ChecklistsProxy(
    private val __decorator: ApiDecorator
) : Checklists {

    /**
     * Parameters are packed into one JSON object keyed by parameter name and sent as the
     * "Checklists"/"createPlanItem" call.
     */
    override suspend fun createPlanItem(checklist: ChecklistIdentifier, parentItem: PlanItemIdentifier?, itemText: String): Ref<PlanItem> {
        return __decorator.decorateApiCall {
            val _parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "checklist".putValue {
                    value {
                        // The parameter type is non-null, so this check always passes and
                        // "checklist" is always sent.
                        if (checklist != null) {
                            jsonify_ChecklistIdentifier(checklist, this, __service.registry)
                        }
                    }
                }
                // A null parent item omits the "parentItem" key entirely rather than sending a
                // null value.
                if (parentItem != null) {
                    "parentItem".putValue {
                        value {
                            jsonify_PlanItemIdentifier(parentItem, this, __service.registry)
                        }
                    }
                }
                put("itemText", itemText)
            })
            // Uses makeCallNotNull because a created item always yields a reference; the result
            // closure turns the response into Ref<PlanItem>.
            __service.makeCallNotNull("Checklists", "createPlanItem", _parameters, true, resultDeserializer = ChecklistsProxyCreatePlanItemResultClosure1x1())
        }
    }

    override suspend fun deleteChecklist(checklistId: String) {
        return __decorator.decorateApiCall {
            val _parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("checklistId", checklistId)
            })
            // No result deserializer is given, since this call returns nothing.
            __service.makeCall("Checklists", "deleteChecklist", _parameters, true)
        }
    }

    override suspend fun deletePersonalChecklist(profile: ProfileIdentifier, checklistId: String) {
        return __decorator.decorateApiCall {
            val _parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "profile".putValue {
                    value {
                        // Always true for the non-null ProfileIdentifier, so "profile" is always
                        // present in the request.
                        if (profile != null) {
                            jsonify_ProfileIdentifier(profile, this, __service.registry)
                        }
                    }
                }
                put("checklistId", checklistId)
            })
            __service.makeCall("Checklists", "deletePersonalChecklist", _parameters, true)
        }
    }
}
