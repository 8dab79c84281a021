/*
 * Converts warmup execution statuses, warmup step statuses and batches of warmup execution
 * references between JSON trees and API objects. Enums travel as their constant names. List
 * parsers run each element through mapCatchWarning or mapNotNullCatchWarning with the file-level
 * logger. Object parsers read required fields with `!!` and optional ones with `?.let`, then build
 * the result in one constructor call. Serializers write into builders supplied by the caller and
 * return nothing.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.api.serialization.mapNotNullCatchWarning
import circlet.rd.api.warmup.Rd_WarmupExec
import circlet.rd.api.warmup.WarmupExecutionStatus
import circlet.rd.api.warmup.WarmupStepStatus
import circlet.rd.api.warmup.WarmupStepType
import circlet.rd.api.warmup.WarmupStepsStatuses
import com.fasterxml.jackson.databind.JsonNode
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonArrayBuilderContext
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

// Parsers and serializers for warmup execution, warmup step status and batch types.
// Logger that receives the warnings of the tolerant list parsers.
private val log: KLogger = KLoggers.logger()

/**
 * Writes only the constant's name as a JSON string value, so the value round-trips through that
 * name.
 */
fun jsonify_WarmupExecutionStatus(
    value: WarmupExecutionStatus,
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(value.name)
}

suspend fun parse_List_WarmupExecutionStatus(json: JsonElement, context: CallContext): List<WarmupExecutionStatus> =
    json.asArray().mapCatchWarning(log) { parse_WarmupExecutionStatus(it,
        context) }

fun jsonify_List_WarmupExecutionStatus(
    values: List<WarmupExecutionStatus>,
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Builds a detached array node, wraps it in an array builder and gives each item its own
    // pushed context. The node is handed to the outer builder only after the loop, so an empty
    // list yields an empty array.
    val objNode = __builder.factory.arrayNode()
    val arrayBuilder = JsonArrayBuilderContext(objNode, __builder.factory, __builder.mapper)
    values.forEach { item ->
        val itemBuilder = arrayBuilder.pushContext()
        jsonify_WarmupExecutionStatus(item, itemBuilder, __registry)
    }
    __builder.nodeSetter(objNode)
}

/**
 * Each element goes through the nullable ref parser, but the result type holds non-null refs, so
 * null results do not appear in the returned list.
 */
suspend fun parse_List_Ref_Rd_WarmupExec(json: JsonElement, context: CallContext): List<Ref<Rd_WarmupExec>> =
    json.asArray().mapNotNullCatchWarning(log) {
        parse_RefNullable_Rd_WarmupExec(it,
            context)
    }

/**
 * A missing "next" or "data" key makes `!!` throw a NullPointerException. A missing "totalCount"
 * leaves it null.
 */
suspend fun parse_Batch_Ref_Rd_WarmupExec(json: JsonElement, context: CallContext): Batch<Ref<Rd_WarmupExec>> {
    val next = json.asObject()["next"]!!.let {
        it.asValue().stringValue()
    }
    val totalCount = json.asObject()["totalCount"]?.let {
        it.asValue()?.intValue()
    }
    val data = json.asObject()["data"]!!.let {
        parse_List_Ref_Rd_WarmupExec(it, context)
    }
    return Batch(
        next = next,
        totalCount = totalCount,
        data = data
    )
}

fun jsonify_Batch_Ref_Rd_WarmupExec(
    batch: Batch<Ref<Rd_WarmupExec>>,
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // The data array is attached to the object before it is filled. Each ref is pushed as its
    // selector() value, so only selectors, not referenced objects, reach the JSON.
    val arrayNode = __builder.__factory.arrayNode()
    __builder.__node.set<JsonNode>("data", arrayNode)
    val arrayBuilder = JsonArrayBuilderContext(arrayNode, __builder.__factory, __builder.__mapper)
    batch.data.forEach { item ->
        arrayBuilder.push(item.selector())
    }
    __builder.put("next", batch.next)
    // Omits the key when totalCount is null, which the parser above reads back as null.
    batch.totalCount?.let { __builder.put("totalCount", it) }
}

internal fun parse_WarmupStepType(json: JsonElement, context: CallContext): WarmupStepType {
    // Enum.valueOf matches names exactly and throws IllegalArgumentException on an unknown name.
    return WarmupStepType.valueOf(json.asValue().stringValue())
}

private suspend fun parse_WarmupStepStatus(json: JsonElement, context: CallContext): WarmupStepStatus {
    // Only stepType is required. Every other field may be absent and then stays null.
    val stepType = json.asObject()["stepType"]!!.let {
        parse_WarmupStepType(it, context)
    }
    val startedAt = json.asObject()["startedAt"]?.let {
        // Timestamps arrive as JSON longs and are wrapped by aDateTime.
        aDateTime(it.asValue().longValue())
    }
    val finishedAt = json.asObject()["finishedAt"]?.let {
        aDateTime(it.asValue().longValue())
    }
    val exitCode = json.asObject()["exitCode"]?.let {
        it.asValue()?.intValue()
    }
    val exitReason = json.asObject()["exitReason"]?.let {
        it.asValue()?.stringValue()
    }
    return WarmupStepStatus(
        stepType = stepType,
        startedAt = startedAt,
        finishedAt = finishedAt,
        exitCode = exitCode,
        exitReason = exitReason
    )
}

private suspend fun parse_List_WarmupStepStatus(json: JsonElement, context: CallContext): List<WarmupStepStatus> =
    json.asArray().mapCatchWarning(log) { parse_WarmupStepStatus(it,
        context) }

suspend fun parse_WarmupStepsStatuses(json: JsonElement, context: CallContext): WarmupStepsStatuses {
    // A missing "statuses" key throws, while an empty array gives an empty list.
    val statuses = json.asObject()["statuses"]!!.let {
        parse_List_WarmupStepStatus(it, context)
    }
    return WarmupStepsStatuses(
        statuses = statuses
    )
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_WarmupExecutionStatus_ext") internal fun WarmupExecutionStatus.jsonify_WarmupExecutionStatus(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) = jsonify_WarmupExecutionStatus(this, __builder, __registry)
/**
 * Receiver form of the step type parser, delegating to the top-level function with the element as
 * json.
 */
@JvmName("parse_WarmupStepType_ext") internal fun JsonElement.parse_WarmupStepType(context: CallContext) = parse_WarmupStepType(this, context)
