/*
 * Converts compute pool types between JSON trees and Kotlin objects: it writes
 * ComputePoolIdentifier and parses identifiers, pool DTOs, change events and project configuration
 * items. For sealed types, a "className" string that holds the subclass's simple name picks the
 * variant, and a missing or unknown name raises an error. Nested values go to per-type parse
 * functions, so parse_ComputePoolChangedEvent calls parse_ComputePoolDTO, which calls the key,
 * scope and project-list parsers. A required field is read with !! and throws when absent, while
 * an optional field becomes null.
 */
package circlet.pipelines.api.impl

import circlet.client.api.PR_Project
import circlet.pipelines.api.ComputePoolChangedEvent
import circlet.pipelines.api.ComputePoolDTO
import circlet.pipelines.api.ComputePoolIdentifier
import circlet.pipelines.api.ComputePoolProjectConfigurationItemDTO
import circlet.pipelines.common.api.ComputePoolKey
import circlet.pipelines.common.api.ComputePoolScope
import circlet.platform.api.aDateTime
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapNotNullCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KotlinLogging
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Writes "className" first, then the fields of the matching variant; a subclass that is neither Id
 * nor Key gets only the className.
 */
fun ComputePoolIdentifier.jsonify_ComputePoolIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // literal
    __builder.put("className", this::class.simpleName!!)
    if (this is ComputePoolIdentifier.Id) {
        // primitive: String
        __builder.put("fieldName", (this as ComputePoolIdentifier).fieldName)
        // primitive: String
        __builder.put("id", id)
    } else if (this is ComputePoolIdentifier.Key) {
        // primitive: String
        __builder.put("fieldName", (this as ComputePoolIdentifier).fieldName)
        // The "key" object is always written; it stays empty when key is null
        val __paramObj = __builder.putContext("key")
        // A new object node is wrapped in its own builder context so that the key's fields land
        // inside the "key" object rather than at the top level.
        val __objNode = __paramObj.factory.objectNode()
        val __nestedObj = JsonBuilderContext(__objNode, __paramObj.factory, __paramObj.mapper)
        this.key?.let { v ->
            v.jsonify_ComputePoolKey(__nestedObj, __registry)
        }
        // The node is attached only after it has been filled, or left empty when key is null.
        __paramObj.nodeSetter(__objNode)
        // primitive: String
        __builder.put("value", value)
    }
}

/**
 * Only "id" or "value" is read back; the "fieldName" and "key" entries written by the serializer
 * are not consulted.
 */
suspend fun JsonElement.parse_ComputePoolIdentifier(context: CallContext): ComputePoolIdentifier {
    val __className = asObject().get("className")?.asValue()?.stringValue() ?: error("Class name is not found")
    return if (__className == "Id") {
        ComputePoolIdentifier.Id(
            id = asObject().get("id")!!.asValue().stringValue()
        )
    } else if (__className == "Key") {
        ComputePoolIdentifier.Key(
            value = asObject().get("value")!!.asValue().stringValue()
        )
    } else {
        error("Class name is not recognized")
    }
}


/**
 * Enum valueOf throws IllegalArgumentException when the string matches no ComputePoolScope
 * constant name exactly, case included.
 */
private fun JsonElement.parse_ComputePoolScope(context: CallContext): ComputePoolScope =
        ComputePoolScope.valueOf(asValue().stringValue())
private val log: KLogger =
        KotlinLogging.logger("circlet.platform.api.serialization.[generated]")

/**
 * Each array element is passed to parse_RefNullable_PR_Project, and the logger is handed to the
 * mapping helper.
 */
suspend fun JsonElement.parse_List_Ref_PR_Project(context: CallContext): List<Ref<PR_Project>> = asArray().mapNotNullCatchWarning(log) {
    parse_RefNullable_PR_Project(it, context)
}

suspend fun JsonElement.parse_ComputePoolDTO(context: CallContext): ComputePoolDTO =
        ComputePoolDTO(
                id = asObject().get("id")?.let {
                    it.asValue().stringValue()
                }
                ,
                        key = asObject().get("key")!!.parse_ComputePoolKey(context),
                        name = asObject().get("name")!!.asValue().stringValue(),
                        description = asObject().get("description")?.let {
                            it.asValue().stringValue()
                        }
                        ,
                        scope = asObject().get("scope")!!.parse_ComputePoolScope(context),
                        projects = asObject().get("projects")!!.parse_List_Ref_PR_Project(context),
                        created = asObject().get("created")?.let {
                            // The JSON number is read as a Long and turned into a date-time by
                            // aDateTime.
                            it.asValue().longValue().aDateTime()
                        }
                        ,
                        connectedByDefault = asObject().get("connectedByDefault")!!.asValue().boolValue(),
                        defaultPriority = asObject().get("defaultPriority")!!.asValue().intValue(),
                        system = asObject().get("system")!!.asValue().boolValue(),
                        readOnly = asObject().get("readOnly")!!.asValue().boolValue()
                )

/**
 * NotAccessible is a singleton with no fields, so nothing beyond className is read for it.
 */
suspend fun JsonElement.parse_ComputePoolChangedEvent(context: CallContext): ComputePoolChangedEvent {
    val __className = asObject().get("className")?.asValue()?.stringValue() ?: error("Class name is not found")
    return if (__className == "NotAccessible") {
        ComputePoolChangedEvent.NotAccessible
    } else if (__className == "Updated") {
        ComputePoolChangedEvent.Updated(
            newValue = asObject().get("newValue")!!.parse_ComputePoolDTO(context)
        )
    } else {
        error("Class name is not recognized")
    }
}

/**
 * All three fields are required; a missing one throws NullPointerException through !! before the
 * DTO is built.
 */
suspend fun JsonElement.parse_ComputePoolProjectConfigurationItemDTO(context: CallContext): ComputePoolProjectConfigurationItemDTO =
        ComputePoolProjectConfigurationItemDTO(
                computePoolKey = asObject().get("computePoolKey")!!.parse_ComputePoolKey(context),
                        connected = asObject().get("connected")!!.asValue().boolValue(),
                        priority = asObject().get("priority")!!.asValue().intValue()
                )
