/*
 * Converts pipeline execution statistics between JSON trees and DTOs. The parse_ functions read a
 * JsonElement into values, and the jsonify_ functions write values into a builder context. Batch
 * parsing walks the data array and hands each element to parse_ExecutionProjectStatsDto. Batch
 * serialisation pushes each item through jsonify_ExecutionProjectStatsDto. Enums travel as their
 * constant names. Parsing threads the CallContext down to parse_ProjectKey, and serialisation
 * threads the registry down to nested writers. Fields read with !! throw when their key is absent.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionOverallStatsDto
import circlet.pipelines.api.ExecutionProjectStatsDto
import circlet.pipelines.api.SortFieldType
import circlet.pipelines.api.SortOrderType
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// JSON parsing and serialisation code for the pipeline execution statistics and batch types.

private val log: KLogger = KLoggers.logger("ParserFunctions")

/**
 * Emits a JSON array with one nested value per element, each built by
 * jsonify_ExecutionOverallStatsDto in list order; an empty list yields an empty array.
 */
fun List<ExecutionOverallStatsDto>.jsonify_List_ExecutionOverallStatsDto(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.array {
        this@jsonify_List_ExecutionOverallStatsDto.forEach { e ->
            pushValue {
                value {
                    e.jsonify_ExecutionOverallStatsDto(
                        this,
                        __registry
                    )
                }
            }
        }
    }
}

fun JsonElement.parse_SortOrderType(context: CallContext): SortOrderType {
    // valueOf needs the exact constant name, so any other string throws IllegalArgumentException;
    // jsonify_SortOrderType writes name, so the pair round-trips.
    val __just_result = SortOrderType.valueOf(asValue().stringValue())
    return __just_result
}

fun SortOrderType.jsonify_SortOrderType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(name)
}

fun JsonElement.parse_SortFieldType(context: CallContext): SortFieldType {
    // Same contract as SortOrderType: an unknown name throws rather than mapping to a default.
    val __just_result = SortFieldType.valueOf(asValue().stringValue())
    return __just_result
}

fun SortFieldType.jsonify_SortFieldType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(name)
}

private suspend fun JsonElement.parse_ExecutionProjectStatsDto(context: CallContext): ExecutionProjectStatsDto {
    // Only these six keys are read, so extra keys in the object are ignored. A missing key fails
    // at its !!, and a present key with the wrong kind of value fails in asValue or the number
    // conversion.
    val __just_result = ExecutionProjectStatsDto(
        projectId = asObject().get("projectId")!!.asValue().stringValue(), // jsonName : projectId, typeName : String, propertyName : projectId
        projectKey = asObject().get("projectKey")!!.parse_ProjectKey(context), // jsonName : projectKey, typeName : ProjectKey, propertyName : projectKey
        projectName = asObject().get("projectName")!!.asValue().stringValue(), // jsonName : projectName, typeName : String, propertyName : projectName
        scheduledExecutions = asObject().get("scheduledExecutions")!!.asValue().intValue(), // jsonName : scheduledExecutions, typeName : int, propertyName : scheduledExecutions
        runningExecutions = asObject().get("runningExecutions")!!.asValue().intValue(), // jsonName : runningExecutions, typeName : int, propertyName : runningExecutions
        averageScheduleTime = asObject().get("averageScheduleTime")!!.asValue().longValue() // jsonName : averageScheduleTime, typeName : long, propertyName : averageScheduleTime
    )
    return __just_result
}

private suspend fun JsonElement.parse_List_ExecutionProjectStatsDto(context: CallContext): List<ExecutionProjectStatsDto> {
    // Each array element goes through parse_ExecutionProjectStatsDto, with log handed to
    // mapCatchWarning; element order follows the array.
    val __just_result =
        asArray()
            .mapCatchWarning(log) { it.parse_ExecutionProjectStatsDto(context) }
    return __just_result
}

suspend fun JsonElement.parse_Batch_ExecutionProjectStatsDto(context: CallContext): Batch<ExecutionProjectStatsDto> {
    // next and data are required, but totalCount uses safe calls, so a missing key gives null
    // instead of throwing. This matches the writer, which omits totalCount when it is null.
    val __just_result = Batch<ExecutionProjectStatsDto>(
        next = asObject().get("next")!!.asValue().stringValue(), // jsonName : next, typeName : String, propertyName : next
        totalCount = asObject().get("totalCount")?.asValue()?.intValue(), // jsonName : totalCount, typeName : Int, propertyName : totalCount
        data = asObject().get("data")!!.parse_List_ExecutionProjectStatsDto(context) // jsonName : data, typeName : java.util.List, propertyName : data
    )
    return __just_result
}

private fun ExecutionProjectStatsDto.jsonify_ExecutionProjectStatsDto(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Keys are written in alphabetical order, which differs from the constructor order used by the
    // parser.
    __builder.put(
        "averageScheduleTime",
        averageScheduleTime
    )
    __builder.put("projectId", projectId)
    __builder.putValue("projectKey") {
        value {
            // The safe call means that a null projectKey makes no jsonify_ProjectKey call inside
            // value { }. The parser, by contrast, requires the projectKey key and runs
            // parse_ProjectKey on it.
            projectKey?.jsonify_ProjectKey(
                this,
                __registry
            )
        }
    }
    __builder.put("projectName", projectName)
    __builder.put("runningExecutions", runningExecutions)
    __builder.put("scheduledExecutions", scheduledExecutions)
}

fun Batch<ExecutionProjectStatsDto>.jsonify_Batch_ExecutionProjectStatsDto(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Writes data first, then next, then totalCount only when non-null. For example, a batch with
    // totalCount = null serialises without that key and parses back to null.
    __builder.putArray("data") {
        this@jsonify_Batch_ExecutionProjectStatsDto.data.forEach { e ->
            pushValue {
                value {
                    e.jsonify_ExecutionProjectStatsDto(
                        this,
                        __registry
                    )
                }
            }
        }
    }
    __builder.put("next", next)
    totalCount?.let { __builder.put("totalCount", it) }
}
