package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.BacklogIdentifier
import circlet.planning.Boards
import circlet.planning.PlanningTag
import circlet.planning.SprintIdentifier
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check

import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Each method sends its arguments to the "Boards" service as one JSON object keyed by parameter
 * name.
 */
internal class BoardsProxy(private val __decorator: ApiDecorator) : Boards {
    override suspend fun addIssuesToBacklogs(project: ProjectIdentifier, issues: List<IssueIdentifier>, backlogs: List<BacklogIdentifier>, notifySubscribers: Boolean) {
        __decorator.decorateApiCall {
            // The Backlog flag is checked before the payload is built or the call is made.
            check(Boards.Flags.Backlog, __service)
            val _payload = JsonObjectWrapper(jsonObjectNode {
                putValue("project") { value { project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) } } }
                // An empty list still writes an empty "issues" array rather than leaving the key
                // out.
                putArray("issues") { issues.forEach { pushValue { value { jsonify_IssueIdentifier(it, this, __service.registry) } } } }
                putArray("backlogs") { backlogs.forEach { pushValue { value { jsonify_BacklogIdentifier(it, this, __service.registry) } } } }
                put("notifySubscribers", notifySubscribers)
            })
            // The reply is not parsed, so this method returns Unit.
            __service.makeCall("Boards", "addIssuesToBacklogs", _payload, true)
        }
    }


    override suspend fun allTagsInSprint(project: ProjectIdentifier, sprint: SprintIdentifier): List<Ref<PlanningTag>> = __decorator.decorateApiCall {
        check(Boards.Flags.AllTagsInSprint, __service)
        val _payload = JsonObjectWrapper(jsonObjectNode {
            putValue("project") { value { project?.let { jsonify_ProjectIdentifier(it, this, __service.registry) } } }
            putValue("sprint") { value { sprint?.let { jsonify_SprintIdentifier(it, this, __service.registry) } } }
        })
        // The reply is parsed as a list of tag references.
        __service.makeCallNotNull("Boards", "allTagsInSprint", _payload, true) { json, registry ->
            parse_List_Ref_PlanningTag(json, registry)
        }
    }
}
