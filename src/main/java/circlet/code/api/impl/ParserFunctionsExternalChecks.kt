/*
 * Turns JSON into external check records and into the event that carries one changed check; this
 * file is merged into the same ParserFunctionsKt class. The execution status arrives as a string
 * and is matched to an ExecutionStatus constant with valueOf, which throws
 * IllegalArgumentException for a name the enum lacks.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.impl

import circlet.code.api.ExecutionStatus
import circlet.code.api.ExternalCheckChangedEvent
import circlet.code.api.ExternalCheckDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.get
import runtime.json.asValue
import runtime.json.longValue
import runtime.json.stringValue

// The external checks of commits: the checks by field name, their status by constant name.
private val log: KLogger = KLoggers.logger()

internal suspend fun parse_ExternalCheckDTO(json: JsonElement, context: CallContext): ExternalCheckDTO {
    val obj = json.asObject()
    // Only taskBuildId and description may be absent, and they then become null. Every other field
    // is required, and timestamp is read as a long.
    return ExternalCheckDTO(
        repository = obj["repository"]!!.asValue().stringValue(),
        revision = obj["revision"]!!.asValue().stringValue(),
        executionStatus = ExecutionStatus.valueOf(obj["executionStatus"]!!.asValue().stringValue()),
        url = obj["url"]!!.asValue().stringValue(),
        externalServiceName = obj["externalServiceName"]!!.asValue().stringValue(),
        taskName = obj["taskName"]!!.asValue().stringValue(),
        taskId = obj["taskId"]!!.asValue().stringValue(),
        taskBuildId = obj["taskBuildId"]?.asValue()?.stringValue(),
        timestamp = obj["timestamp"]!!.asValue().longValue(),
        description = obj["description"]?.asValue()?.stringValue(),
    )
}

internal suspend fun parse_List_ExternalCheckDTO(json: JsonElement, context: CallContext): List<ExternalCheckDTO> =
    json.asArray().mapCatchWarning(log) { parse_ExternalCheckDTO(it, context) }

/**
 * The event wraps exactly one check under externalCheckDTO, which must be present.
 */
internal suspend fun parse_ExternalCheckChangedEvent(json: JsonElement, context: CallContext): ExternalCheckChangedEvent =
    ExternalCheckChangedEvent(externalCheckDTO = parse_ExternalCheckDTO(json.asObject()["externalCheckDTO"]!!, context))
