/*
 * Converts pipeline parameter DTOs and job execution revision DTOs between JSON trees and Kotlin
 * objects. Parsing reads a "className" discriminator to choose which ParameterDTO subtype to
 * build. Serialising writes the class's simple name under that same key, so output for the five
 * handled subtypes can be parsed back. Each list parser runs its element parser through
 * mapCatchWarning with the shared logger, and revision parsing reuses the string-collection parser
 * for its repository list.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionRevisionDTO
import circlet.pipelines.api.ParameterDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * One logger shared by every list parser in this file; its name is a fixed string, not derived
 * from the file.
 */
private val log: KLogger = KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

private suspend fun JsonElement.parse_ParameterDTO(context: CallContext): ParameterDTO {
    val objectWrapper = asObject()
    // A missing or non-string discriminator throws here before any field is read; an unmatched
    // name throws in the else branch.
    val className = objectWrapper["className"]?.asValue()?.stringValue() ?: throw IllegalStateException("Class name is not found")

    // Each branch reads only its own fields, and every field is required because the !! throws on
    // absence; for example
    // {"className":"Updated","key":"a","initialValue":"1","newValue":"2","updateTime":5} becomes
    // Updated("a", "1", "2", 5), while Added carries no initialValue.
    return when (className) {
        "Added" -> ParameterDTO.Modified.Added(
            objectWrapper["key"]!!.asValue().stringValue(),
            objectWrapper["newValue"]!!.asValue().stringValue(),
            objectWrapper["updateTime"]!!.asValue().longValue()
        )
        "Updated" -> ParameterDTO.Modified.Updated(
            objectWrapper["key"]!!.asValue().stringValue(),
            objectWrapper["initialValue"]!!.asValue().stringValue(),
            objectWrapper["newValue"]!!.asValue().stringValue(),
            objectWrapper["updateTime"]!!.asValue().longValue()
        )
        "NotModified" -> ParameterDTO.NotModified(
            objectWrapper["key"]!!.asValue().stringValue(),
            objectWrapper["initialValue"]!!.asValue().stringValue()
        )
        "ProvidedParameterDTO" -> ParameterDTO.ProvidedParameterDTO(
            objectWrapper["key"]!!.asValue().stringValue(),
            objectWrapper["value"]!!.asValue().stringValue()
        )
        "WorkerParameterDTO" -> ParameterDTO.WorkerParameterDTO(
            objectWrapper["key"]!!.asValue().stringValue(),
            objectWrapper["value"]!!.asValue().stringValue()
        )
        else -> throw IllegalStateException("Class name is not recognized")
    }
}

suspend fun JsonElement.parse_List_ParameterDTO(context: CallContext): List<ParameterDTO> {
    return asArray().mapCatchWarning(log) { child -> child.parse_ParameterDTO(context) }
}

private fun ParameterDTO.jsonify_ParameterDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val dto = this
    with(__builder) {
        // simpleName gives the innermost name, such as "Added" rather than "Modified.Added", which
        // is exactly what the parse branches compare against.
        put("className", dto::class.simpleName!!)
        // Keys are written in a different order from the parse arguments; that is harmless because
        // parsing looks fields up by name.
        when (dto) {
            is ParameterDTO.Modified.Added -> {
                put("key", dto.key)
                put("newValue", dto.newValue)
                put("updateTime", dto.updateTime)
            }
            is ParameterDTO.Modified.Updated -> {
                put("initialValue", dto.initialValue)
                put("key", dto.key)
                put("newValue", dto.newValue)
                put("updateTime", dto.updateTime)
            }
            is ParameterDTO.NotModified -> {
                put("initialValue", dto.initialValue)
                put("key", dto.key)
            }
            is ParameterDTO.ProvidedParameterDTO -> {
                put("key", dto.key)
                put("value", dto.value)
            }
            is ParameterDTO.WorkerParameterDTO -> {
                put("key", dto.key)
                put("value", dto.value)
            }
        }
    }
}

fun List<ParameterDTO>.jsonify_List_ParameterDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    val items = this
    with(__builder) {
        array {
            // Each element becomes one object value in the array; an empty list produces an empty
            // array.
            items.forEach { v ->
                pushValue {
                    value {
                        v.jsonify_ParameterDTO(this, __registry)
                    }
                }
            }
        }
    }
}

suspend fun JsonElement.parse_Collection_String(context: CallContext): Collection<String> {
    // Every element must be a JSON string value, because stringValue is called on each child.
    return asArray().mapCatchWarning(log) { child -> child.asValue().stringValue() }
}

suspend fun JsonElement.parse_JobExecutionRevisionDTO(context: CallContext): JobExecutionRevisionDTO {
    // All four fields are required, and referencedRepositories must be an array of strings.
    return JobExecutionRevisionDTO(
        asObject()["executionId"]!!.asValue().stringValue(),
        asObject()["scriptHash"]!!.asValue().stringValue(),
        asObject()["scriptCommit"]!!.asValue().stringValue(),
        asObject()["referencedRepositories"]!!.parse_Collection_String(context)
    )
}

suspend fun JsonElement.parse_List_JobExecutionRevisionDTO(context: CallContext): List<JobExecutionRevisionDTO> {
    return asArray().mapCatchWarning(log) { child -> child.parse_JobExecutionRevisionDTO(context) }
}
