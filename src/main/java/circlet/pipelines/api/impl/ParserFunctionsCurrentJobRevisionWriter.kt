/*
 * Converts pipeline DTOs and a few basic values between Kotlin objects and Jackson JSON trees.
 * Each jsonify_ function writes fields into the object node of a JsonBuilderContext, and each
 * parse_ function reads a JsonElement back. For a nested object, the writer creates an empty
 * ObjectNode, fills it through a fresh JsonBuilderContext, and then passes it to the nodeSetter of
 * a JsonValueBuilderContext. Parsers fetch each key with !!, so a missing key throws a
 * NullPointerException. Nested types are handled by their own parse_/jsonify_ functions, which
 * receive the same context or registry.
 */
@file:Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER", "UNCHECKED_CAST", "USELESS_CAST", "LocalVariableName")

package circlet.pipelines.api.impl

import circlet.client.api.ProjectKey
import circlet.pipelines.api.CheckoutRepositoryDTO
import circlet.pipelines.api.CurrentJobRevisionDTO
import circlet.pipelines.api.DslCoords
import circlet.pipelines.api.JobDTO
import circlet.pipelines.types.RepositoryInProject
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// JSON parsers and serialisers for pipeline DTOs and basic values.

public fun CurrentJobRevisionDTO.jsonify_CurrentJobRevisionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // List properties always produce an array, even when it is empty. The nullable properties
    // additionalCheckoutRepositories2, order, repoCheckoutEnabled and revisionId are left out
    // entirely when null, not written as JSON null. For example, order = null and revisionId =
    // "r1" give a "revisionId" key and no "order" key.
    val builder: JsonBuilderContext = __builder
    run {
        val builder: JsonBuilderContext = builder
        run {
            // The empty array is attached to the parent before it is filled. Jackson stores the
            // node by reference, so items pushed afterwards still appear in the output.
            val __listNode: ArrayNode = builder.__factory.arrayNode()
            builder.__node.set<JsonNode>("additionalCheckoutRepositories", __listNode)
            val __listBuilder: JsonArrayBuilderContext = JsonArrayBuilderContext(__listNode, builder.__factory, builder.__mapper)
            for (item in this@jsonify_CurrentJobRevisionDTO.additionalCheckoutRepositories) {
                // Each item goes straight to push, not through a per-item jsonify_ call like the
                // elements of additionalCheckoutRepositories2.
                __listBuilder.push(item)
            }
        }
        run {
            val __prop: List<CheckoutRepositoryDTO>? = this@jsonify_CurrentJobRevisionDTO.additionalCheckoutRepositories2
            if (__prop != null) {
                val builder: JsonBuilderContext = builder
                run {
                    val builder_: JsonBuilderContext = builder
                    val __listNode: ArrayNode = builder_.__factory.arrayNode()
                    builder_.__node.set<JsonNode>("additionalCheckoutRepositories2", __listNode)
                    val __listBuilder: JsonArrayBuilderContext = JsonArrayBuilderContext(__listNode, builder_.__factory, builder_.__mapper)
                    for (item in __prop) {
                        // pushContext gives a value context for a new array element. The element's
                        // object is filled by jsonify_CheckoutRepositoryDTO and only then handed
                        // over through nodeSetter.
                        val __valueBuilder: JsonValueBuilderContext = __listBuilder.pushContext()
                        val __objNode: ObjectNode = __valueBuilder.factory.objectNode()
                        val builder: JsonBuilderContext = JsonBuilderContext(__objNode, __valueBuilder.factory, __valueBuilder.mapper)
                        item.jsonify_CheckoutRepositoryDTO(builder, __registry)
                        __valueBuilder.nodeSetter(__objNode)
                    }
                }
            }
        }
        // branch is written unconditionally, with no null check.
        builder.put("branch", this@jsonify_CurrentJobRevisionDTO.branch)
        run {
            val __listNode: ArrayNode = builder.__factory.arrayNode()
            builder.__node.set<JsonNode>("declaredParameters", __listNode)
            val __listBuilder: JsonArrayBuilderContext = JsonArrayBuilderContext(__listNode, builder.__factory, builder.__mapper)
            for (item in this@jsonify_CurrentJobRevisionDTO.declaredParameters) {
                // This follows the same per-element pattern as additionalCheckoutRepositories2,
                // with jsonify_DeclaredParameterDTO doing the filling.
                val __valueBuilder: JsonValueBuilderContext = __listBuilder.pushContext()
                val __objNode: ObjectNode = __valueBuilder.factory.objectNode()
                val builder: JsonBuilderContext = JsonBuilderContext(__objNode, __valueBuilder.factory, __valueBuilder.mapper)
                item.jsonify_DeclaredParameterDTO(builder, __registry)
                __valueBuilder.nodeSetter(__objNode)
            }
        }
        run {
            val __prop: Int? = this@jsonify_CurrentJobRevisionDTO.order
            if (__prop != null) {
                val __value: Int = __prop
                builder.put("order", __value)
            }
        }
        run {
            val __prop: Boolean? = this@jsonify_CurrentJobRevisionDTO.repoCheckoutEnabled
            if (__prop != null) {
                val __value: Boolean = __prop
                builder.put("repoCheckoutEnabled", __value)
            }
        }
        run {
            val __prop: String? = this@jsonify_CurrentJobRevisionDTO.revisionId
            if (__prop != null) {
                val __value: String = __prop
                builder.put("revisionId", __value)
            }
        }
    }
}


/**
 * Expects an object with a string "key", the shape that jsonify_ProjectKey writes.
 */
public suspend fun JsonElement.parse_ProjectKey(context: CallContext): ProjectKey {
    return ProjectKey(asObject().get("key")!!.asValue().stringValue())
}


public fun ProjectKey.jsonify_ProjectKey(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val builder: JsonBuilderContext = __builder
    builder.put("key", this@jsonify_ProjectKey.key)
}


/**
 * Reads the element itself as a scalar, with no wrapping object, to match jsonify_Long, which
 * writes a bare value.
 */
public fun JsonElement.parse_Long(context: CallContext): Long {
    return asValue().longValue()
}


public fun Long.jsonify_Long(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    val builder: JsonValueBuilderContext = __builder
    builder.value(this@jsonify_Long)
}


/**
 * Like parse_Long, this reads a bare scalar, the form that jsonify_Boolean produces.
 */
public fun JsonElement.parse_Boolean(context: CallContext): Boolean {
    return asValue().boolValue()
}


public fun Boolean.jsonify_Boolean(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    val builder: JsonValueBuilderContext = __builder
    builder.value(this@jsonify_Boolean)
}


/**
 * All five keys are required. "project" is parsed by parse_ProjectIdentifier, and the CallContext
 * is passed on to it.
 */
public suspend fun JsonElement.parse_DslCoords(context: CallContext): DslCoords {
    return DslCoords(
        project = asObject().get("project")!!.parse_ProjectIdentifier(context),
        repoName = asObject().get("repoName")!!.asValue().stringValue(),
        commit = asObject().get("commit")!!.asValue().stringValue(),
        filePath = asObject().get("filePath")!!.asValue().stringValue(),
        lineNumber = asObject().get("lineNumber")!!.asValue().intValue()
    )
}


/**
 * Keys are written in alphabetical order: commit, filePath, lineNumber, project, repoName. A null
 * project is written as {}, and parse_DslCoords then hands that empty node to
 * parse_ProjectIdentifier.
 */
public fun DslCoords.jsonify_DslCoords(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val builder: JsonBuilderContext = __builder
    builder.put("commit", this@jsonify_DslCoords.commit)
    builder.put("filePath", this@jsonify_DslCoords.filePath)
    builder.put("lineNumber", this@jsonify_DslCoords.lineNumber)
    run {
        // An object node is written for "project" even when the project is null
        val __valueBuilder: JsonValueBuilderContext = builder.putContext("project")
        val __objNode: ObjectNode = __valueBuilder.factory.objectNode()
        val builder: JsonBuilderContext = JsonBuilderContext(__objNode, __valueBuilder.factory, __valueBuilder.mapper)
        // When project is null, nothing fills the node, so it stays an empty object.
        this@jsonify_DslCoords.project?.jsonify_ProjectIdentifier(builder, __registry)
        __valueBuilder.nodeSetter(__objNode)
    }
    builder.put("repoName", this@jsonify_DslCoords.repoName)
}


/**
 * Both "name" and "isDeleted" must be present; isDeleted has to be a boolean value.
 */
suspend fun JsonElement.parse_RepositoryInProject(context: CallContext): RepositoryInProject {
    return RepositoryInProject(
        name = asObject().get("name")!!.asValue().stringValue(),
        isDeleted = asObject().get("isDeleted")!!.asValue().boolValue()
    )
}


/**
 * All five keys are required. "repository" is a nested object read by parse_RepositoryInProject,
 * and "archive" must be a boolean.
 */
public suspend fun JsonElement.parse_JobDTO(context: CallContext): JobDTO {
    return JobDTO(
        id = asObject().get("id")!!.asValue().stringValue(),
        name = asObject().get("name")!!.asValue().stringValue(),
        repoName = asObject().get("repoName")!!.asValue().stringValue(),
        repository = asObject().get("repository")!!.parse_RepositoryInProject(context),
        archive = asObject().get("archive")!!.asValue().boolValue()
    )
}
