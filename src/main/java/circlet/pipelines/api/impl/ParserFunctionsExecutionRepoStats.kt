/*
 * Converts ExecutionRepoStatsDto batches between JSON and Kotlin objects in both directions.
 * Parsing starts at parse_Batch_ExecutionRepoStatsDto, which reads the batch envelope and hands
 * the "data" array to a list parser that parses each element with parse_ExecutionRepoStatsDto.
 * Writing runs the other way: the batch writer emits "data", then nests each DTO writer, which in
 * turn writes its projectIdToKey pairs as objects with "first" and "second" fields.
 */
package circlet.pipelines.api.impl

import circlet.client.api.ProjectKey
import circlet.pipelines.api.ExecutionRepoStatsDto
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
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
 * Used by the list parser below, which passes it to mapCatchWarning for each element.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

private suspend fun JsonElement.parse_List_ExecutionRepoStatsDto(context: CallContext): List<ExecutionRepoStatsDto> =
    this.asArray().mapCatchWarning(log) {
        it.parse_ExecutionRepoStatsDto(context)
    }

/**
 * The "next" and "data" keys are required, so a missing key makes !! throw, while a missing
 * totalCount gives null.
 */
public suspend fun JsonElement.parse_Batch_ExecutionRepoStatsDto(context: CallContext): Batch<ExecutionRepoStatsDto> = Batch(
    next = asObject()["next"]!!.asValue().stringValue(),
    totalCount = asObject()["totalCount"]?.asValue()?.intValue(),
    data = asObject()["data"]!!.parse_List_ExecutionRepoStatsDto(context)
)

fun Pair<String, ProjectKey?>.jsonify_Pair_String_ProjectKey(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("first", this.first)
    __builder.putValue("second") {
        value {
            // The "second" object is written even when the key is null, then left empty
            this@jsonify_Pair_String_ProjectKey.second?.jsonify_ProjectKey(this, __registry)
        }
    }
}

/**
 * Keys are written in a fixed order, and each projectIdToKey entry becomes one object in the
 * array.
 */
private fun ExecutionRepoStatsDto.jsonify_ExecutionRepoStatsDto(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("averageScheduleTime", this.averageScheduleTime)
    __builder.putArray("projectIdToKey") {
        this@jsonify_ExecutionRepoStatsDto.projectIdToKey.forEach {
            pushValue {
                value {
                    it.jsonify_Pair_String_ProjectKey(this, __registry)
                }
            }
        }
    }
    __builder.put("repoName", this.repoName)
    __builder.put("repositoryId", this.repositoryId)
    __builder.put("runningExecutions", this.runningExecutions)
    __builder.put("scheduledExecutions", this.scheduledExecutions)
}
public fun Batch<ExecutionRepoStatsDto>.jsonify_Batch_ExecutionRepoStatsDto(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putArray("data") {
        this@jsonify_Batch_ExecutionRepoStatsDto.data.forEach {
            pushValue {
                value {
                    it.jsonify_ExecutionRepoStatsDto(this, __registry)
                }
            }
        }
    }
    __builder.put("next", this.next)
    // totalCount is left out when null, which the parser above reads back as null; next is always
    // written, matching the parser's required read.
    this.totalCount?.let { __builder.put("totalCount", it) }
}
