/*
 * Converts JSON into job execution step statuses and batches of job executions, and writes such a
 * batch back to JSON. Batch parsing reads next, totalCount and data, and hands each data element
 * to parse_JobExecutionDTO through the list parser. Required keys are dereferenced with !!, so a
 * missing key throws, while only totalCount may be absent.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.pipelines.api.JobExecutionDTO
import circlet.pipelines.api.JobExecutionStepStatusDTO
import circlet.pipelines.api.JobExecutionStepStatusesDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Shared by the list parsers below as the logger given to mapCatchWarning.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions.kt")

private suspend fun JsonElement.parse_List_JobExecutionStepStatusDTO(context: CallContext): List<JobExecutionStepStatusDTO> {
    return asArray().mapCatchWarning(log) { it.parse_JobExecutionStepStatusDTO(context) }
}

/**
 * Both stepId and status are required, and status is parsed by parse_JobExecutionDisplayStatus.
 */
suspend fun JsonElement.parse_JobExecutionStepStatusDTO(context: CallContext): JobExecutionStepStatusDTO {
    return JobExecutionStepStatusDTO(
            this.asObject().get("stepId")!!.asValue().stringValue(),
            this.asObject().get("status")!!.parse_JobExecutionDisplayStatus(context)
    )
}

suspend fun JsonElement.parse_JobExecutionStepStatusesDTO(context: CallContext): JobExecutionStepStatusesDTO {
    return JobExecutionStepStatusesDTO(
            steps = this.asObject().get("steps")!!.parse_List_JobExecutionStepStatusDTO(context)
    )
}

suspend fun JsonElement.parse_List_Step(context: CallContext): List<ExecutionDTOBase.Step> {
    return this.asArray().mapCatchWarning(log) { it.parse_Step(context) }
}

suspend fun JsonElement.parse_List_JobExecutionDTO(context: CallContext): List<JobExecutionDTO> {
    return asArray().mapCatchWarning(log) { it.parse_JobExecutionDTO(context) }
}

/**
 * next must be present as a string, totalCount becomes null when its key is absent, and data is
 * parsed element by element.
 */
suspend fun JsonElement.parse_Batch_JobExecutionDTO(context: CallContext): Batch<JobExecutionDTO> {
    return Batch(
            next = this.asObject().get("next")!!.asValue().stringValue(),
            totalCount = this.asObject().get("totalCount")?.asValue()?.intValue(),
            data = this.asObject().get("data")!!.parse_List_JobExecutionDTO(context)
    )
}

/**
 * Mirrors parse_Batch_JobExecutionDTO, with each element written as an object in the data array by
 * jsonify_JobExecutionDTO.
 */
fun Batch<JobExecutionDTO>.jsonify_Batch_JobExecutionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "data".putArray {
            data.forEach {
                pushValue {
                    value {
                        it.jsonify_JobExecutionDTO(this, __registry)
                    }
                }
            }
        }
        put("next", next)
        // A null totalCount is left out, which the parser reads back as null.
        totalCount?.let {
            put("totalCount", it)
        }
    }
}
