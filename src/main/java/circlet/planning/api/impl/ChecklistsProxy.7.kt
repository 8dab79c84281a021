package circlet.planning.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.ChecklistIdentifier
import circlet.planning.PlanItem
import circlet.planning.PlanItemChildren
import circlet.planning.PlanItemIdentifier
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import runtime.json.jsonObjectNode

// @formatter:off

internal class ChecklistsProxy(private val __decorator: ApiDecorator) : circlet.planning.Checklists {
    /**
     * Each method builds a JSON object with one field per parameter and sends it as a call named
     * by the service ("Checklists") and method name, wrapped by the decorator.
     */
    override suspend fun fullPersonalChecklistTree(profile: ProfileIdentifier, checklistId: String): Array<Ref<PlanItemChildren>> = __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "profile".putValue {
                    value {
                        // The null check is always true for this non-nullable parameter; the
                        // identifier is written into the "profile" field's value node using the
                        // service registry.
                        if (profile != null) jsonify_ProfileIdentifier(profile, this, __service.registry)
                    }
                }
                put("checklistId", checklistId)
            }
            // makeCallNotNull takes a non-null result, decoded by the closure into an array of
            // references, one per node of the tree.
            __service.makeCallNotNull("Checklists", "fullPersonalChecklistTree", _payload, true, parser = ChecklistsProxyFullPersonalChecklistTreeResultClosure1x1())
        }
    override suspend fun fullProjectChecklistTree(project: ProjectIdentifier, checklistId: String): Array<Ref<PlanItemChildren>> = __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                put("checklistId", checklistId)
            }
            __service.makeCallNotNull("Checklists", "fullProjectChecklistTree", _payload, true, parser = ChecklistsProxyFullProjectChecklistTreeResultClosure1x1())
        }
    override suspend fun getPlanItem(checklist: ChecklistIdentifier, planItem: PlanItemIdentifier): Ref<PlanItem> = __decorator.decorateApiCall {
            val _payload = jsonObjectNode {
                "checklist".putValue {
                    value {
                        // Both identifiers are written as nested values, so the request carries
                        // "checklist" and "planItem" as separate fields.
                        if (checklist != null) jsonify_ChecklistIdentifier(checklist, this, __service.registry)
                    }
                }
                "planItem".putValue {
                    value {
                        if (planItem != null) jsonify_PlanItemIdentifier(planItem, this, __service.registry)
                    }
                }
            }
            __service.makeCallNotNull("Checklists", "getPlanItem", _payload, true, parser = ChecklistsProxyGetPlanItemResultClosure1x1())
        }
}
