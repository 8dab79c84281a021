/*
 * Converts pipeline job-execution types between Kotlin objects and the runtime JSON model. The
 * jsonify functions write into a builder context supplied by the caller, and nested items are
 * handed to per-type writers along with the same serialization registry. The parse functions read
 * a JsonElement under a CallContext. Enums are stored as their name strings, so reading them back
 * depends on the names matching exactly.
 */
package circlet.pipelines.api.impl

import circlet.client.api.automation.JobExecutionDisplayStatus
import circlet.pipelines.api.FailureConditionDTO
import circlet.pipelines.api.JobExecutionDTO
import circlet.pipelines.api.NonZeroExitCodeDTO
import circlet.pipelines.api.OutOfMemoryDTO
import circlet.pipelines.api.TestFailedDTO
import circlet.pipelines.api.TimeOutDTO
import circlet.pipelines.common.api.ExecutionStatus
import circlet.pipelines.types.StepMetaWorkersCompatibilityDTO
import circlet.pipelines.types.StepWorkersCompatibilityDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * In the code shown here, only parse_List_JobExecutionDisplayStatus uses this logger, passing it
 * to mapCatchWarning.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * Each element becomes one array entry, and its fields are written by the element's own writer
 * inside a nested value block.
 */
fun List<StepMetaWorkersCompatibilityDTO>.jsonify_List_StepMetaWorkersCompatibilityDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        for (it in this@jsonify_List_StepMetaWorkersCompatibilityDTO) {
            pushValue {
                value {
                    it.jsonify_StepMetaWorkersCompatibilityDTO(this, __registry)
                }
            }
        }
    }
}

fun FailureConditionDTO.jsonify_FailureConditionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The subtype is recorded by its runtime simple name; for example, a TimeOutDTO writes
    // className "TimeOutDTO". The !! throws when the class has no simple name, as with an
    // anonymous object.
    __builder.put("className", this::class.simpleName!!)
    @Suppress("UNCHECKED_CAST")
    when (this) {
        is NonZeroExitCodeDTO -> {
        }
        is OutOfMemoryDTO -> {
        }
        is TestFailedDTO -> {
        }
        is TimeOutDTO -> {
        }
        else -> {
        }
    }
}

/**
 * Writes the enum constant's name as a bare JSON string.
 */
fun ExecutionStatus.jsonify_ExecutionStatus(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        __builder.value(name)
    }
}

/**
 * Keys are written in alphabetical order. The nullable commitId, finishedTime and startedTime are
 * left out entirely when null instead of being written as JSON null.
 */
fun JobExecutionDTO.jsonify_JobExecutionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("branch", branch)
    __builder.put("changesCount", changesCount)
    commitId?.let { __builder.put("commitId", it) }
    __builder.put("executionId", executionId)
    __builder.put("executionNumber", executionNumber)
    __builder.putArray("failureConditions") {
        for (it in this@jsonify_JobExecutionDTO.failureConditions) {
            pushValue {
                value {
                    it.jsonify_FailureConditionDTO(this, __registry)
                }
            }
        }
    }
    finishedTime?.let { __builder.put("finishedTime", it) }
    __builder.put("jobId", jobId)
    __builder.put("jobName", jobName)
    __builder.put("projectId", projectId)
    startedTime?.let { __builder.put("startedTime", it) }
    // When status is null, the safe call skips the writer, so the block pushes no value for
    // "status".
    __builder.putValue("status") {
        this@jsonify_JobExecutionDTO.status?.jsonify_ExecutionStatus(this, __registry)
    }
    __builder.put("triggeredTime", triggeredTime)
}

/**
 * valueOf is case-sensitive and throws IllegalArgumentException for any string that is not a
 * constant name.
 */
fun JsonElement.parse_JobExecutionDisplayStatus(context: CallContext): JobExecutionDisplayStatus {
    return run {
        JobExecutionDisplayStatus.valueOf(asValue().stringValue())
    }
}

/**
 * Every array element is parsed with the same context, and the file logger is handed to
 * mapCatchWarning.
 */
suspend fun JsonElement.parse_List_JobExecutionDisplayStatus(context: CallContext): kotlin.collections.List<JobExecutionDisplayStatus> {
    return run {
        asArray().mapCatchWarning(log) { it.parse_JobExecutionDisplayStatus(context) }
    }
}

fun JobExecutionDisplayStatus.jsonify_JobExecutionDisplayStatus(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        __builder.value(name)
    }
}

/**
 * Produces an array of name strings; for example, a list of two statuses gives a two-element
 * string array.
 */
fun List<JobExecutionDisplayStatus>.jsonify_List_JobExecutionDisplayStatus(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        for (it in this@jsonify_List_JobExecutionDisplayStatus) {
            pushValue {
                it.jsonify_JobExecutionDisplayStatus(this, __registry)
            }
        }
    }
}

/**
 * All three keys are required: a missing key makes !! throw a NullPointerException before the
 * object is built. The parsed values are passed to the constructor by position.
 */
suspend fun JsonElement.parse_StepWorkersCompatibilityDTO(context: CallContext): StepWorkersCompatibilityDTO {
    return run {
        val stepExecutionId = asObject()["stepExecutionId"]!!.asValue().stringValue()
        val stepMetaBaseDTO = parse_StepMetaBaseDTO(asObject()["stepMetaBaseDTO"]!!, context)
        val workerCompatibilityDTO = asObject()["workerCompatibilityDTO"]!!.parse_List_WorkerCompatibilityDTO(context)
        StepWorkersCompatibilityDTO(stepExecutionId, stepMetaBaseDTO, workerCompatibilityDTO)
    }
}
