/*
 * Converts RdWarmupSnapshot lists into JSON trees and reads PersonalWorkspaceUpdate and
 * PersonalWorkspacesInitialRecord values back out of JSON. Writing builds nested nodes bottom-up.
 * A child object node is created, filled through its own JsonBuilderContext, and only then
 * attached to its parent through nodeSetter. Parsing goes top-down: each parse function pulls its
 * named fields out of the object and hands nested values to the matching parse function for that
 * type, carrying the same CallContext throughout.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.PersonalWorkspaceUpdate
import circlet.rd.api.PersonalWorkspacesInitialRecord
import circlet.rd.api.PersonalWorkspacesRecordItem
import circlet.rd.api.RdWarmupSnapshot
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Handed to mapCatchWarning when a JSON array of PersonalWorkspacesRecordItem values is parsed.
 */
private val log: KLogger = KLoggers.logger("circlet.rd.api.impl.ParserFunctions")

/**
 * A KDateTime becomes an object with a single "value" field, so createdAt serializes as {"value":
 * ...}.
 */
internal fun KDateTime.jsonify_KDateTime(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("value", value)
}

private fun RdWarmupSnapshot.jsonify_RdWarmupSnapshot(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Fields are written in alphabetical key order. active, branch, id and profileId are always
    // put. Nullable scalar fields are left out entirely when null rather than written as JSON
    // null.
    __builder.put("active", active)
    __builder.put("branch", branch)
    // createdAt is always written; a missing value becomes an empty object
    run {
        val createdAt: KDateTime? = createdAt
        val valueContext = __builder.putContext("createdAt")
        val objectNode = valueContext.factory.objectNode()
        createdAt?.jsonify_KDateTime(
            JsonBuilderContext(objectNode, valueContext.factory, valueContext.mapper),
            __registry
        )
        // The empty node is attached even when createdAt is null, which is what produces the empty
        // object.
        valueContext.nodeSetter(objectNode)
    }
    devfile?.let {
        __builder.put("devfile", it)
    }
    devfileName?.let {
        __builder.put("devfileName", it)
    }
    __builder.put("id", id)
    ideBuild?.let {
        __builder.put("ideBuild", it)
    }
    ideType?.let {
        // Nested types follow the same putContext, objectNode, fill, nodeSetter sequence used for
        // createdAt. The node is attached only after it has been filled.
        val valueContext = __builder.putContext("ideType")
        val objectNode = valueContext.factory.objectNode()
        it.jsonify_IdeType(
            JsonBuilderContext(objectNode, valueContext.factory, valueContext.mapper),
            __registry
        )
        valueContext.nodeSetter(objectNode)
    }
    ideVersion?.let {
        __builder.put("ideVersion", it)
    }
    ideVersionDetails?.let {
        val valueContext = __builder.putContext("ideVersionDetails")
        val objectNode = valueContext.factory.objectNode()
        it.jsonify_IdeVersionDetails(
            JsonBuilderContext(objectNode, valueContext.factory, valueContext.mapper),
            __registry
        )
        valueContext.nodeSetter(objectNode)
    }
    __builder.put("profileId", profileId)
}

/**
 * Writes the whole list as one JSON array into the given value context. An empty list still
 * produces an empty array node.
 */
fun List<RdWarmupSnapshot>.jsonify_List_RdWarmupSnapshot(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    run {
        val arrayNode = __builder.factory.arrayNode()
        val arrayBuilder = JsonArrayBuilderContext(arrayNode, __builder.factory, __builder.mapper)
        // each snapshot becomes one object element of the array
        forEach {
            val valueContext = arrayBuilder.pushContext()
            val objectNode = valueContext.factory.objectNode()
            it.jsonify_RdWarmupSnapshot(
                JsonBuilderContext(objectNode, valueContext.factory, valueContext.mapper),
                __registry
            )
            valueContext.nodeSetter(objectNode)
        }
        // The array is attached to the outer builder only after every element has been pushed and
        // set.
        __builder.nodeSetter(arrayNode)
    }
}

@Suppress("UNUSED_VARIABLE")
suspend fun JsonElement.parse_PersonalWorkspaceUpdate(context: CallContext): PersonalWorkspaceUpdate {
    // Both fields are required. The !! turns an absent key into a NullPointerException instead of
    // a null field.
    val projectId = let {
        asObject()["projectId"]!!.asValue().stringValue()
    }
    val workspaceRef = let {
        asObject()["workspaceRef"]!!.parse_Ref_Rd_Workspace(context)
    }
    return PersonalWorkspaceUpdate(projectId, workspaceRef)
}

private suspend fun JsonElement.parse_PersonalWorkspacesRecordItem(context: CallContext): PersonalWorkspacesRecordItem {
    val projectId = let {
        asObject()["projectId"]!!.asValue().stringValue()
    }
    val workspacesBatch = let {
        asObject()["workspacesBatch"]!!.parse_Batch_Ref_Rd_Workspace(context)
    }
    return PersonalWorkspacesRecordItem(projectId, workspacesBatch)
}

private suspend fun JsonElement.parse_List_PersonalWorkspacesRecordItem(
    context: CallContext
): List<PersonalWorkspacesRecordItem> {
    // Each array element is parsed as one record item through mapCatchWarning, with this file's
    // logger.
    return asArray().mapCatchWarning(log) {
        it.parse_PersonalWorkspacesRecordItem(context)
    }
}

@Suppress("UNUSED_VARIABLE")
suspend fun JsonElement.parse_PersonalWorkspacesInitialRecord(context: CallContext): PersonalWorkspacesInitialRecord {
    // The "items" key must be present. Its array value is parsed element by element through
    // parse_List_PersonalWorkspacesRecordItem.
    val items = let {
        asObject()["items"]!!.parse_List_PersonalWorkspacesRecordItem(context)
    }
    return PersonalWorkspacesInitialRecord(items)
}
