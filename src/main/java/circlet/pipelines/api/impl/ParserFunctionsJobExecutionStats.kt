/*
 * Converts JSON trees to and from pipeline job execution types. parse_Batch_JobExecutionStatsDto
 * reads a page object and hands its "data" array to the list parser, which parses each element as
 * a JobExecutionStatsDto. ExecutionState is written and read by its enum constant name, so jsonify
 * and parse round-trip. The CallContext is passed unchanged to the nested parsers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionState
import circlet.pipelines.api.JobExecutionStatsDto
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.batch.Batch
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

fun JsonElement.parse_ExecutionState(
    context: CallContext
): ExecutionState {
    val json = this;
    // enumValueOf needs the exact constant name and throws IllegalArgumentException for any other
    // string, such as a lowercase variant.
    return enumValueOf<ExecutionState>(json.asValue().stringValue())
}

fun ExecutionState.jsonify_ExecutionState(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
): Unit {
    val receivingValue = this
    // The constant's name is written rather than its ordinal, so reordering the enum's constants
    // leaves stored JSON readable.
    __builder.value(receivingValue.name)
}

private suspend fun JsonElement.parse_JobExecutionStatsDto(
    context: CallContext
): JobExecutionStatsDto {
    val json = this;
    // Arguments are positional and must follow the JobExecutionStatsDto constructor's order. Each
    // field read with !! throws NullPointerException when its key is absent. Only startTime may be
    // missing, and it then becomes null.
    return JobExecutionStatsDto(
        json.asObject().get("jobExecutionId")!!.asValue().stringValue(),
        json.asObject().get("jobId")!!.asValue().stringValue(),
        json.asObject().get("status")!!.parse_ExecutionStatus(context),
        json.asObject().get("projectId")!!.asValue().stringValue(),
        json.asObject().get("projectKey")!!.parse_ProjectKey(context),
        json.asObject().get("projectName")!!.asValue().stringValue(),
        json.asObject().get("repositoryName")!!.asValue().stringValue(),
        json.asObject().get("jobName")!!.asValue().stringValue(),
        json.asObject().get("commit")!!.asValue().stringValue(),
        json.asObject().get("triggerTime")!!.parse_KDateTime(context),
        json.asObject().get("startTime")?.parse_KDateTime(context)
    )

}

private suspend fun JsonElement.parse_List_JobExecutionStatsDto(
    context: CallContext
): List<JobExecutionStatsDto> {
    val json = this;
    return json.asArray().mapCatchWarning(log) { it.parse_JobExecutionStatsDto(context) }
}

suspend fun JsonElement.parse_Batch_JobExecutionStatsDto(
    context: CallContext
): Batch<JobExecutionStatsDto> {
    val json = this;
    // "next" and "data" must be present. An absent "totalCount" gives null.
    return Batch(
        json.asObject().get("next")!!.asValue().stringValue(),
        json.asObject().get("totalCount")?.asValue()?.intValue(),
        json.asObject().get("data")!!.parse_List_JobExecutionStatsDto(context)
    )

}

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")
