package circlet.planning.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.planning.Checklists
import circlet.platform.api.KOption
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Part 5 of the ChecklistsProxy class. It holds the two checklist edit calls,
// which build their JSON payloads and send them through the decorator.
// Members used here but declared in other parts:
//   val __service: ApiService
internal class ChecklistsProxy : Checklists {
    override suspend fun editChecklist(
        checklistId: String,
        name: KOption<String>,
        description: KOption<String?>,
        owner: KOption<String?>,
        tag: KOption<String?>,
        topics: KOption<List<String>>
    ): Unit {
        __decorator.decorateApiCall {
            // A fresh factory and root node per call keep payloads from separate invocations
            // independent; the root is built with jsonTreeParser while nested contexts reuse the
            // parent's factory and mapper.
            val __rootFactory = JsonNodeFactory(false)
            val __resultNode = __rootFactory.objectNode()
            val __parameters = JsonBuilderContext(__resultNode, __rootFactory, jsonTreeParser)
            __parameters.put("checklistId", checklistId)
            __parameters.putContext("name").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                // Non-null KOption parameters still go through ?.let, so the lambda always runs
                // here; an absent KOption is encoded by jsonify_KOption_String, not by skipping
                // it.
                name?.let { jsonify_KOption_String(it, __nodeContext, __service.registry) }
                // The nested object is attached after it is filled, so "name" is always present in
                // the payload, as an empty object if the jsonify call writes nothing.
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("description").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                // description, owner and tag allow a null value inside the option, so they use the
                // nullable encoder, which can tell a value cleared to null apart from one left
                // unchanged.
                description?.let { jsonify_KOption_StringNullable(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("owner").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                owner?.let { jsonify_KOption_StringNullable(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("tag").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                tag?.let { jsonify_KOption_StringNullable(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("topics").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                topics?.let { jsonify_KOption_List_String(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            // The call returns Unit, and the final true flag is passed unchanged to makeCall for
            // both edit methods.
            return@decorateApiCall __service.makeCall("Checklists", "editChecklist", JsonObjectWrapper(__resultNode), true)
        }
    }

    override suspend fun editPersonalChecklist(
        profile: ProfileIdentifier,
        checklistId: String,
        name: KOption<String>,
        description: KOption<String?>
    ): Unit {
        __decorator.decorateApiCall {
            val __rootFactory = JsonNodeFactory(false)
            val __resultNode = __rootFactory.objectNode()
            val __parameters = JsonBuilderContext(__resultNode, __rootFactory, jsonTreeParser)
            __parameters.putContext("profile").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                // jsonify_ProfileIdentifier writes the profile's shape into its own nested object
                // under "profile".
                profile?.let { jsonify_ProfileIdentifier(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            // checklistId is a plain string field, unlike the option fields, which each get a
            // nested object.
            __parameters.put("checklistId", checklistId)
            __parameters.putContext("name").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                name?.let { jsonify_KOption_String(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            __parameters.putContext("description").also {
                val __factory = it.factory
                val __mapper = it.mapper
                val __objectNode = __factory.objectNode()
                val __nodeContext = JsonBuilderContext(__objectNode, __factory, __mapper)
                description?.let { jsonify_KOption_StringNullable(it, __nodeContext, __service.registry) }
                it.nodeSetter(__objectNode)
            }
            // The service and method names must match the server endpoint exactly, since they are
            // passed as strings.
            return@decorateApiCall __service.makeCall("Checklists", "editPersonalChecklist", JsonObjectWrapper(__resultNode), true)
        }
    }

    /**
     * Property initializers run in declaration order, so __service must already be set when this
     * line runs; the two edit calls read __decorator only when invoked, after construction.
     */
    private val __decorator: ApiDecorator = __service.decorator
}
