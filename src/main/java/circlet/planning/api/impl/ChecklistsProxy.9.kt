package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.Checklist
import circlet.planning.Checklists
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

internal class ChecklistsProxy(
    private val __decorator: ApiDecorator
) : Checklists {
    override suspend fun importProjectChecklist(
        project: ProjectIdentifier,
        name: String,
        tabIndentedLines: String
    ): Ref<Checklist> = __decorator.decorateApiCall {
        val data: JsonObject = JsonObjectWrapper(run {
            // JsonNodeFactory(false) builds the request tree that JsonObjectWrapper then wraps as
            // the call payload.
            val factory = JsonNodeFactory(false)
            val node = factory.objectNode()
            val builder = JsonBuilderContext(node, factory, jsonTreeParser)
            // The project is written as a nested object under "project".
            val projectContext = builder.putContext("project")
            val projectNode = projectContext.factory.objectNode()
            jsonify_ProjectIdentifier(project, JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper), __service.registry)
            // The nested project object must be filled by jsonify_ProjectIdentifier before
            // nodeSetter attaches it, so the request carries the complete identifier under
            // "project".
            projectContext.nodeSetter(projectNode)
            builder.put("name", name)
            builder.put("tabIndentedLines", tabIndentedLines)
            node
        })
        // makeCallNotNull with a result parser turns the response into the returned
        // Ref<Checklist>; requestGzip = true compresses the request body, which can be large
        // because it carries the whole tabIndentedLines text.
        __service.makeCallNotNull("Checklists", "importProjectChecklist", data, requestGzip = true, resultParser = ChecklistsProxyImportProjectChecklistResultClosure1x1())
    }

    override suspend fun importProjectChecklistLines(
        project: ProjectIdentifier,
        checklistId: String,
        targetParentId: String,
        afterItemId: String?,
        tabIndentedLines: String
    ) {
        __decorator.decorateApiCall {
            val data: JsonObject = JsonObjectWrapper(run {
                val factory = JsonNodeFactory(false)
                val node = factory.objectNode()
                val builder = JsonBuilderContext(node, factory, jsonTreeParser)
                // The project is written as a nested object under "project".
                val projectContext = builder.putContext("project")
                val projectNode = projectContext.factory.objectNode()
                jsonify_ProjectIdentifier(project, JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper), __service.registry)
                projectContext.nodeSetter(projectNode)
                builder.put("checklistId", checklistId)
                builder.put("targetParentId", targetParentId)
                // afterItemId is written only when non-null; a null value leaves the key out of
                // the request instead of sending a JSON null.
                if (afterItemId != null) builder.put("afterItemId", afterItemId)
                builder.put("tabIndentedLines", tabIndentedLines)
                node
            })
            // This call passes no result parser, so any response body is discarded and the
            // function returns Unit.
            __service.makeCall("Checklists", "importProjectChecklistLines", data, true)
        }
    }
}
