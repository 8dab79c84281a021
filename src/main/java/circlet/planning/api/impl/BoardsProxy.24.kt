package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.Boards
import circlet.planning.SprintIdentifier
import circlet.planning.SprintLaunch
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.internalCompat
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Implements the Boards API by building JSON payloads for the sprint update calls and sending
// them through the API decorator.
internal class BoardsProxy internal constructor(private val __decorator: ApiDecorator) :
	Boards {

	public override suspend fun updateIssueSprints(project: ProjectIdentifier, issue: IssueIdentifier,
			sprints: List<SprintIdentifier>): Unit {
		// Building the payload and making the call both run inside the decorator's wrapper.
		return __decorator.decorateApiCall {
			val __root_factory = JsonNodeFactory(false)
			val __root_node: ObjectNode = __root_factory.objectNode()
			val __root_obj = JsonBuilderContext(__root_node, __root_factory, jsonTreeParser)
			//project
			__root_obj.putContext("project").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				if (project != null) jsonify_ProjectIdentifier(project, j, __service.registry)
				// nodeSetter stores the built object under the key given to putContext.
				__ctx.nodeSetter(__node) }
			//issue
			__root_obj.putContext("issue").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				if (issue != null) jsonify_IssueIdentifier(issue, j, __service.registry)
				__ctx.nodeSetter(__node) }
			//sprints
			val __sprints_node: ArrayNode = __root_obj.__factory.arrayNode()
			// The array is attached to the root before it is filled, so items pushed below end up
			// in the payload; an empty sprints list still sends an empty array, and list order is
			// kept.
			__root_obj.__node.set<JsonNode>("sprints", __sprints_node)
			val __sprints_arr = JsonArrayBuilderContext(__sprints_node, __root_obj.__factory, __root_obj.__mapper)
			sprints.forEach { it ->
				__sprints_arr.pushContext().let { __ctx ->
					val __node: ObjectNode = __ctx.factory.objectNode()
					val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
					jsonify_SprintIdentifier(it, j, __service.registry)
					__ctx.nodeSetter(__node) } }
			// For two sprints the body looks like
			// {"project":{...},"issue":{...},"sprints":[{...},{...}]}.
			__service.makeCall("Boards", "updateIssueSprints", JsonObjectWrapper(__root_node), true)
		}
	}

	/**
	 * Null name, from, to and launch are left out of the payload entirely rather than sent as JSON
	 * null, while sprint and description always produce an object field.
	 */
	public override suspend fun updateSprint(sprint: SprintIdentifier, name: String?, description: KOption<String>,
			from: KotlinXDate?, to: KotlinXDate?, launch: SprintLaunch?): Unit {
		return __decorator.decorateApiCall {
			val __root_factory = JsonNodeFactory(false)
			val __root_node: ObjectNode = __root_factory.objectNode()
			val __root_obj = JsonBuilderContext(__root_node, __root_factory, jsonTreeParser)
			//sprint
			__root_obj.putContext("sprint").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				if (sprint != null) jsonify_SprintIdentifier(sprint, j, __service.registry)
				__ctx.nodeSetter(__node) }
			//name
			if (name != null) __root_obj.put("name", name)
			//description
			__root_obj.putContext("description").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				// Description always gets an object field, even when its KOption carries nothing;
				// how that is encoded is left to jsonify_KOption_StringNullable.
				if (description != null) jsonify_KOption_StringNullable(description, j, __service.registry)
				__ctx.nodeSetter(__node) }
			//from
			if (from != null) __root_obj.put("from", from.internalCompat)
			//to
			if (to != null) __root_obj.put("to", to.internalCompat)
			//launch
			if (launch != null) __root_obj.putContext("launch").let { __ctx ->
				val __node: ObjectNode = __ctx.factory.objectNode()
				val j = JsonBuilderContext(__node, __ctx.factory, __ctx.mapper)
				jsonify_SprintLaunch(launch, j, __service.registry)
				__ctx.nodeSetter(__node) }
			__service.makeCall("Boards", "updateSprint", JsonObjectWrapper(__root_node), true)
		}
	}
}
