/*
 * Converts managed-worker detail JSON into DTOs, and writes worker-step and OS DTOs back into a
 * JSON builder. The entry point, parse_ManagedWorkerDetailsFullDTO, reads the nested worker object
 * and then the optional instance object, whose parser chooses its subtype by className. It then
 * reads the step list, which goes element by element through parse_ManagedWorkerStepDTO under
 * mapCatchWarning with this file's logger. Required fields are read with !!, so a missing one
 * throws. The file annotations merge these functions into the multifile JVM class
 * ParserFunctionsKt.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.pipelines.api.impl

import circlet.pipelines.api.ManagedEc2WorkerInstanceDetailsDTO
import circlet.pipelines.api.ManagedK8sWorkerInstanceDetailsDTO
import circlet.pipelines.api.ManagedWorkerDetailsFullDTO
import circlet.pipelines.api.ManagedWorkerInstanceDetailsDTO
import circlet.pipelines.api.ManagedWorkerOsDTO
import circlet.pipelines.api.ManagedWorkerStepDTO
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.millis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Passed to mapCatchWarning when the step list is parsed.
 */
private val log: libraries.klogging.KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

// The concrete subtype is chosen by the "className" field; unknown names give null.
private suspend fun JsonElement.parse_ManagedWorkerInstanceDetailsDTONullable(context: CallContext): ManagedWorkerInstanceDetailsDTO? {
    // If the className key is absent, this is null, no branch matches and the function returns
    // null.
    val className = (asObject()["className"]?.asValue()?.stringValue())
    when (className) {
        "ManagedEc2WorkerInstanceDetailsDTO" -> {
            return ManagedEc2WorkerInstanceDetailsDTO(
                asObject()["id"]!!.asValue().stringValue(),
                asObject()["externalId"]!!.asValue().stringValue(),
                asObject()["az"]!!.asValue().stringValue(),
                asObject()["drain"]!!.asValue().boolValue(),
                asObject()["deleted"]!!.asValue().boolValue()
            )
        }
        "ManagedK8sWorkerInstanceDetailsDTO" -> {
            return ManagedK8sWorkerInstanceDetailsDTO(
                asObject()["id"]!!.asValue().stringValue(),
                asObject()["externalId"]!!.asValue().stringValue(),
                asObject()["drain"]!!.asValue().boolValue(),
                asObject()["deleted"]!!.asValue().boolValue(),
                asObject()["podDetails"]?.let { it.parse_ManagedK8sPodDetailsDTO(context) }
            )
        }
    }
    // Reached for an absent or unrecognised className, so callers get null rather than an
    // exception.
    return null
}

private suspend fun JsonElement.parse_ManagedWorkerStepDTO(context: CallContext): ManagedWorkerStepDTO {
    return ManagedWorkerStepDTO(
        asObject()["graphExecutionId"]!!.asValue().stringValue(),
        asObject()["stepExecutionId"]!!.asValue().stringValue(),
        asObject()["workerId"]!!.asValue().stringValue(),
        aDateTime(asObject()["createdTime"]!!.asValue().longValue()),
        aDateTime(asObject()["lastSeenTime"]!!.asValue().longValue()),
        asObject()["status"]!!.asValue().stringValue()
    )
}

private suspend fun JsonElement.parse_List_ManagedWorkerStepDTO(context: CallContext): List<ManagedWorkerStepDTO> {
    return asArray().mapCatchWarning(log) { it.parse_ManagedWorkerStepDTO(context) }
}

suspend fun JsonElement.parse_ManagedWorkerDetailsFullDTO(context: CallContext): ManagedWorkerDetailsFullDTO {
    // workerDTO and stepExecutions must be present or !! throws. workerInstanceDTO is null both
    // when its key is absent and when its className is not one of the two known subtypes.
    var workerDTO = asObject()["workerDTO"]!!.parse_ManagedWorkerDetailsDTO(context)
    var workerInstanceDTO = asObject()["workerInstanceDTO"]?.let { it.parse_ManagedWorkerInstanceDetailsDTONullable(context) }
    var stepExecutions = asObject()["stepExecutions"]!!.parse_List_ManagedWorkerStepDTO(context)
    return ManagedWorkerDetailsFullDTO(workerDTO, workerInstanceDTO, stepExecutions)
}

fun ManagedWorkerStepDTO.jsonify_ManagedWorkerStepDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    val value = this
    // Keys are written in alphabetical order, and each matches a key read by
    // parse_ManagedWorkerStepDTO, so a step written here parses back with the same values.
    builder.put("createdTime", value.createdTime.millis)
    builder.put("graphExecutionId", value.graphExecutionId)
    builder.put("lastSeenTime", value.lastSeenTime.millis)
    builder.put("status", value.status)
    builder.put("stepExecutionId", value.stepExecutionId)
    builder.put("workerId", value.workerId)
}

fun ManagedWorkerOsDTO.jsonify_ManagedWorkerOsDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    val value = this
    // Null OS fields are left out entirely rather than written as JSON null, so a reader must
    // treat an absent key as null.
    value.osArch?.let {
        builder.put("osArch", it)
    }
    value.osName?.let {
        builder.put("osName", it)
    }
    value.osType?.let {
        builder.put("osType", it)
    }
    value.osVersion?.let {
        builder.put("osVersion", it)
    }
}
