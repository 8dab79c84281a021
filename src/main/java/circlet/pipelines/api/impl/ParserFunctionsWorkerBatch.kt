/*
 * Converts worker-related pipeline DTOs between JSON and objects. Each parse_ function reads named
 * keys from a JSON object. Keys read with !! are required, so a missing key throws a
 * NullPointerException, and keys read with safe calls become null when absent. Nested values go to
 * the matching parse_ or jsonify_ function, and the CallContext or serialization registry is
 * passed down unchanged.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ScheduledAheadJobExecutionDTO
import circlet.pipelines.api.WorkerDTO
import circlet.pipelines.api.WorkerExecutionHistoryDTO
import circlet.pipelines.api.WorkerExecutionStepDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.batch.Batch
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
 * Passed to mapCatchWarning in parse_List_WorkerExecutionStepDTO, the only use of this logger
 * here.
 */
private val log: KLogger = logger("circlet.pipelines.api.impl.ParserFunctions")

public suspend fun JsonElement.parse_Batch_WorkerDTO(context: CallContext): Batch<WorkerDTO> {
     // "next" and "data" must be present, while a missing "totalCount" yields null; for example,
     // {"next":"a","data":[]} parses to a batch with next "a", an empty list and totalCount null.
     return Batch<WorkerDTO>(
        this.asObject().get("next")!!.let { it.asValue().stringValue() },
        this.asObject().get("totalCount").let { it?.asValue()?.intValue() },
        this.asObject().get("data")!!.let {
            it.parse_List_WorkerDTO(context)
        },
    )
}

public suspend fun JsonElement.parse_ScheduledAheadJobExecutionDTO(context: CallContext): ScheduledAheadJobExecutionDTO {
     // All three keys are required, so a missing count or either nested batch throws instead of
     // producing a partial DTO.
     return ScheduledAheadJobExecutionDTO(
        this.asObject().get("totalAheadJobExecutionCount")!!.let { it.asValue().intValue() },
        this.asObject().get("visibleAheadJobExecutions")!!.let {
            it.parse_Batch_JobExecutionDTO(context)
        },
        this.asObject().get("suitableWorkers")!!.let {
            it.parse_Batch_WorkerDTO(context)
        },
    )
}

/**
 * Writes the items of data under "data" in list order, each through jsonify_WorkerDTO, and then
 * writes "next".
 */
public fun Batch<WorkerDTO>.jsonify_Batch_WorkerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "data".putArray {
            this@jsonify_Batch_WorkerDTO.data.forEach {
                pushValue {
                    value {
                        it.jsonify_WorkerDTO(this, __registry)
                    }
                }
            }
        }
        put("next", this@jsonify_Batch_WorkerDTO.next)
        // The "totalCount" key is left out when the value is null, which parse_Batch_WorkerDTO
        // reads back as null.
        this@jsonify_Batch_WorkerDTO.totalCount?.let { put("totalCount", it) }
    }
}

public fun ScheduledAheadJobExecutionDTO.jsonify_ScheduledAheadJobExecutionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "suitableWorkers".putValue {
            value {
                this@jsonify_ScheduledAheadJobExecutionDTO.suitableWorkers?.jsonify_Batch_WorkerDTO(this, __registry)
            }
        }
        put("totalAheadJobExecutionCount", this@jsonify_ScheduledAheadJobExecutionDTO.totalAheadJobExecutionCount)
        "visibleAheadJobExecutions".putValue {
            value {
                this@jsonify_ScheduledAheadJobExecutionDTO.visibleAheadJobExecutions?.jsonify_Batch_JobExecutionDTO(this, __registry)
            }
        }
    }
}

private suspend fun JsonElement.parse_List_WorkerExecutionStepDTO(context: CallContext): List<WorkerExecutionStepDTO> {
     // Parses each element of the array through parse_WorkerExecutionStepDTO and hands the mapping
     // to mapCatchWarning with this file's logger.
     return this.asArray().mapCatchWarning(log) {
            it.parse_WorkerExecutionStepDTO(context)
        }
}

public suspend fun JsonElement.parse_WorkerExecutionHistoryDTO(context: CallContext): WorkerExecutionHistoryDTO {
     // "steps" and "hasHiddenSteps" are required, while "lastSeenCreatedTime" becomes null when
     // the key is absent.
     return WorkerExecutionHistoryDTO(
        this.asObject().get("steps")!!.let {
            it.parse_List_WorkerExecutionStepDTO(context)
        },
        this.asObject().get("hasHiddenSteps")!!.let { it.asValue().boolValue() },
        this.asObject().get("lastSeenCreatedTime").let { it?.asValue()?.longValue() },
    )
}
