package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.ChecklistIdentifier
import circlet.planning.Checklists
import circlet.planning.PlanItemIdentifier
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// ChecklistsProxy forwards checklist calls to the API through the decorator.
private class ChecklistsProxy(private val __decorator: ApiDecorator) : Checklists {

    /**
     * Builds a JSON object with the "checklist" and "planItem" fields and sends it as the
     * "deletePlanItem" call on the "Checklists" service, wrapped by the decorator.
     */
    override suspend fun deletePlanItem(checklist: ChecklistIdentifier, planItem: PlanItemIdentifier): Unit {
        return __decorator.decorateApiCall<Unit>({
            // JsonNodeFactory(false) keeps decimals as doubles instead of exact BigDecimal values.
            val __jsonFactory = JsonNodeFactory(false)
            val __jsonRoot = __jsonFactory.objectNode()
            val __jsonContext = JsonBuilderContext(__jsonRoot, __jsonFactory, jsonTreeParser)
            __jsonContext.putContext("checklist").value {
                // The parameter type is non-null, so this let always runs; the field is filled by
                // jsonify_ChecklistIdentifier inside this value context.
                checklist?.let { checklist ->
                    jsonify_ChecklistIdentifier(checklist, this, __service.registry)
                }
            }
            __jsonContext.putContext("planItem").value {
                planItem?.let { planItem ->
                    jsonify_PlanItemIdentifier(planItem, this, __service.registry)
                }
            }
            val _data = JsonObjectWrapper(__jsonRoot)
            // The service and method names must match the server's names for this call, or it will
            // not be routed.
            __service.makeCall("Checklists", "deletePlanItem", _data, true)
        })
    }

    override suspend fun deleteProjectChecklist(project: ProjectIdentifier, checklistId: String): Unit {
        return __decorator.decorateApiCall<Unit>({
            val __jsonFactory = JsonNodeFactory(false)
            val __jsonRoot = __jsonFactory.objectNode()
            val __jsonContext = JsonBuilderContext(__jsonRoot, __jsonFactory, jsonTreeParser)
            __jsonContext.putContext("project").value {
                project?.let { project ->
                    jsonify_ProjectIdentifier(project, this, __service.registry)
                }
            }
            // The plain string goes in as is, with no jsonify step.
            __jsonContext.put("checklistId", checklistId)
            val _data = JsonObjectWrapper(__jsonRoot)
            __service.makeCall("Checklists", "deleteProjectChecklist", _data, true)
        })
    }
}
