package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.Checklist
import circlet.planning.ChecklistSorting
import circlet.planning.Checklists
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Implements Checklists by serialising each call's arguments into a JSON object and sending it
 * through __service; every call is wrapped by __decorator.decorateApiCall.
 */
internal class ChecklistsProxy(val __service: ApiService, private val __decorator: ApiDecorator) : Checklists {
    override suspend fun newProjectChecklist(project: ProjectIdentifier, name: String): Ref<Checklist> = __decorator.decorateApiCall {
        val ___parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
            putValue("project") {
                value {
                    project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) }
                }
            }
            put("name", name)
        })
        // makeCallNotNull targets service "Checklists", method "newProjectChecklist"; the result
        // is parsed into a Ref<Checklist>.
        return@decorateApiCall __service.makeCallNotNull("Checklists", "newProjectChecklist", ___parameters, true, parser = ChecklistsProxyNewProjectChecklistResultClosure1x1())
    }

    override suspend fun projectChecklists(project: ProjectIdentifier, batchInfo: BatchInfo, query: String?, sorting: ChecklistSorting, descending: Boolean): Batch<Ref<Checklist>> = __decorator.decorateApiCall {
        val ___parameters: JsonObject = JsonObjectWrapper(jsonObjectNode {
            putValue("project") {
                value {
                    // project is a non-null type, so the ?.let always serialises it; the same
                    // holds for batchInfo and sorting below.
                    project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) }
                }
            }
            putValue("batchInfo") {
                value {
                    batchInfo?.let { jsonify_BatchInfo(it, this, __service.registry) }
                }
            }
            // query is nullable: when null the "query" key is left out entirely rather than sent
            // as a JSON null.
            query?.let { put("query", it) }
            putValue("sorting") {
                sorting?.let { jsonify_ChecklistSorting(it, this, __service.registry) }
            }
            put("descending", descending)
        })
        // The reply is parsed into one Batch of Ref<Checklist>, covering the window described by
        // batchInfo.
        return@decorateApiCall __service.makeCallNotNull("Checklists", "projectChecklists", ___parameters, true, parser = ChecklistsProxyProjectChecklistsResultClosure1x1())
    }
}
