/*
 * Reads a page of script evaluation stats out of JSON. The public batch parser reads the next
 * string and the optional total count, then hands the data array to the list parser, which runs
 * the single-object parser on each element. The same CallContext is passed down through every
 * nested parser.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ScriptEvaluationStatsDto
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// Parsers that turn JSON into script evaluation stats, their lists and their batches.

private val log: KLogger = KLoggers.logger("ParserFunctions")

/**
 * Every key except startTime is read with !!, so a missing key throws a NullPointerException
 * rather than producing a partial DTO. Status, projectIdToKey and triggerTime are delegated to
 * their own parsers.
 */
private suspend fun JsonElement.parse_ScriptEvaluationStatsDto(context: CallContext): ScriptEvaluationStatsDto {
    val scriptEvaluationId = asObject()["scriptEvaluationId"]!!.asValue().stringValue()
    val status = asObject()["status"]!!.parse_ExecutionStatus(context)
    val projectIdToKey = asObject()["projectIdToKey"]!!.parse_List_Pair_String_ProjectKey(context)
    val repositoryId = asObject()["repositoryId"]!!.asValue().stringValue()
    val repositoryName = asObject()["repositoryName"]!!.asValue().stringValue()
    val commit = asObject()["commit"]!!.asValue().stringValue()
    val triggerTime = asObject()["triggerTime"]!!.parse_KDateTime(context)
    // "startTime" is optional
    val startTime = asObject()["startTime"]?.parse_KDateTime(context)
    return ScriptEvaluationStatsDto(scriptEvaluationId, status, projectIdToKey, repositoryId, repositoryName, commit, triggerTime, startTime)
}

private suspend fun JsonElement.parse_List_ScriptEvaluationStatsDto(context: CallContext): List<ScriptEvaluationStatsDto> {
    // Each array element is parsed in order through mapCatchWarning, which is given this file's
    // logger.
    return asArray().mapCatchWarning(log) { it.parse_ScriptEvaluationStatsDto(context) }
}

/**
 * The next and data keys must be present, while a missing totalCount leaves it null in the Batch.
 */
public suspend fun JsonElement.parse_Batch_ScriptEvaluationStatsDto(context: CallContext): Batch<ScriptEvaluationStatsDto> {
    val next = asObject()["next"]!!.asValue().stringValue()
    val totalCount = asObject()["totalCount"]?.asValue()?.intValue()
    val data = asObject()["data"]!!.parse_List_ScriptEvaluationStatsDto(context)
    return Batch(next, totalCount, data)
}
