package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.Checklist
import circlet.planning.Checklists
import circlet.planning.PlanItemChildren
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonTreeParser

/**
 * Forwards the [Checklists] calls to the API service, wrapping each call with the decorator.
 */
private class ChecklistsProxy(private val __decorator: ApiDecorator) : Checklists {
    override suspend fun removeIssueChecklist(
        project: ProjectIdentifier,
        issueId: String,
        checklistId: String,
    ): Unit {
        // All of the argument building and the remote call run inside the decorator, so a failure
        // while building the arguments is handled the same way as a failed call.
        return __decorator.decorateApiCall<Unit>({
            // JsonNodeFactory(false) keeps decimal values as given instead of normalizing them to
            // exact BigDecimal form.
            val _factory: JsonNodeFactory = JsonNodeFactory(false)
            val _argObject: ObjectNode = _factory.objectNode()
            val _builder: JsonBuilderContext = JsonBuilderContext(_argObject, _factory, jsonTreeParser)
            // "project" is written as a nested object
            val _projectContext: JsonValueBuilderContext = _builder.putContext("project")
            val _projectObject: ObjectNode = _projectContext.factory.objectNode()
            val _projectBuilder: JsonBuilderContext =
                JsonBuilderContext(_projectObject, _projectContext.factory, _projectContext.mapper)
            // ProjectIdentifier is declared non-null, so this check always passes; fields are
            // written only through jsonify_ProjectIdentifier.
            if (project != null) {
                `jsonify_ProjectIdentifier`(project, _projectBuilder, __service.registry)
            }
            // The nested object is attached even when no fields were written into it, so "project"
            // is always present in the arguments, possibly as an empty object.
            _projectContext.nodeSetter(_projectObject)

            _builder.put("issueId", issueId)
            _builder.put("checklistId", checklistId)

            // The wrapper is created only after every field is written, so the request carries the
            // complete argument object.
            val _args: JsonObject = JsonObjectWrapper(_argObject)

            // makeCall is used without a parser because the result is Unit; the two methods below
            // use makeCallNotNull with a result parser.
            __service.makeCall("Checklists", "removeIssueChecklist", _args, true)
        })
    }

    override suspend fun smartExpansionChecklistTree(checklistId: String): Array<Ref<PlanItemChildren>> {
        return __decorator.decorateApiCall<Array<Ref<PlanItemChildren>>>({
            val _factory: JsonNodeFactory = JsonNodeFactory(false)
            val _argObject: ObjectNode = _factory.objectNode()
            val _builder: JsonBuilderContext = JsonBuilderContext(_argObject, _factory, jsonTreeParser)
            _builder.put("checklistId", checklistId)

            val _args: JsonObject = JsonObjectWrapper(_argObject)

            // makeCallNotNull expects a non-null response, which the closure parses into an array
            // of references.
            __service.makeCallNotNull(
                "Checklists",
                "smartExpansionChecklistTree",
                _args, true, parser = ChecklistsProxySmartExpansionChecklistTreeResultClosure1x1()
            )
        })
    }

    override suspend fun starredProjectChecklists(project: ProjectIdentifier): Array<Ref<Checklist>> {
        return __decorator.decorateApiCall<Array<Ref<Checklist>>>({
            val _factory: JsonNodeFactory = JsonNodeFactory(false)
            val _argObject: ObjectNode = _factory.objectNode()
            val _builder: JsonBuilderContext = JsonBuilderContext(_argObject, _factory, jsonTreeParser)
            // "project" is written as a nested object
            val _projectContext: JsonValueBuilderContext = _builder.putContext("project")
            val _projectObject: ObjectNode = _projectContext.factory.objectNode()
            val _projectBuilder: JsonBuilderContext =
                JsonBuilderContext(_projectObject, _projectContext.factory, _projectContext.mapper)
            if (project != null) {
                `jsonify_ProjectIdentifier`(project, _projectBuilder, __service.registry)
            }
            _projectContext.nodeSetter(_projectObject)

            val _args: JsonObject = JsonObjectWrapper(_argObject)

            __service.makeCallNotNull(
                "Checklists",
                "starredProjectChecklists", _args, true,
                parser = ChecklistsProxyStarredProjectChecklistsResultClosure1x1()
            )
        })
    }
}
