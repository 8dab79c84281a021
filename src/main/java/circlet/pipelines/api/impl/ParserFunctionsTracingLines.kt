/*
 * Converts pipeline script-evaluation stats batches and tracing sources or levels to JSON through
 * builder contexts, and parses JSON arrays back into TracingLine lists. The writers nest: the
 * batch writer pushes each stats item through the private stats writer, which hands pairs, dates
 * and status to other jsonify helpers. Parsing runs from list to line, then to source and level.
 * The source is chosen by a "className" field that jsonify_TracingSource also writes, so the names
 * written and the names accepted must stay in step.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ScriptEvaluationStatsDto
import circlet.pipelines.api.TracingLine
import circlet.pipelines.api.TracingSource
import circlet.pipelines.common.api.TraceLevel
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLogging
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Passed to mapCatchWarning when parsing tracing-line lists.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

private fun ScriptEvaluationStatsDto.jsonify_ScriptEvaluationStatsDto(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry)
{
    val stats = this
    val builder = __builder
    builder.put("commit", stats.commit)
    // Each projectIdToKey pair becomes its own array element, keeping the pairs in list order.
    builder.putArray("projectIdToKey") {
        stats.projectIdToKey.forEach {
            pushValue {
                value {
                    it.jsonify_Pair_String_ProjectKey(this, __registry)
                }
            }
        }
    }
    builder.put("repositoryId", stats.repositoryId)
    builder.put("repositoryName", stats.repositoryName)
    builder.put("scriptEvaluationId", stats.scriptEvaluationId)
    // startTime is written only when present; status and triggerTime are always written
    stats.startTime?.let {
        builder.putValue("startTime") {
            value {
                it.jsonify_KDateTime(this, __registry)
            }
        }
    }
    builder.putValue("status") {
        stats.status?.let { it.jsonify_ExecutionStatus(this, __registry) }
    }
    builder.putValue("triggerTime") {
        value {
            stats.triggerTime?.let { it.jsonify_KDateTime(this, __registry) }
        }
    }
}

fun Batch<ScriptEvaluationStatsDto>.jsonify_Batch_ScriptEvaluationStatsDto(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry)
{
    val batch = this
    val builder = __builder
    builder.putArray("data") {
        batch.data.forEach {
            pushValue {
                value {
                    it.jsonify_ScriptEvaluationStatsDto(this, __registry)
                }
            }
        }
    }
    builder.put("next", batch.next)
    // totalCount is left out entirely when null, while next is always written.
    batch.totalCount?.let { builder.put("totalCount", it) }
}

private suspend fun JsonElement.parse_TracingSource(context: CallContext): TracingSource {
    val json = this
    // A missing or non-string className stops parsing with an IllegalStateException from error.
    val cn = json.asObject().get("className")?.asValue()?.stringValue() ?: error("Class name is not found")
    val clazz = when (cn) {
        "GraphExecution" -> TracingSource.GraphExecution
        "StepExecution"     -> {
            // Only StepExecution reads extra keys; if id or desc is absent, the !! throws a
            // NullPointerException.
            val id = json.asObject().get("id")!!.asValue().stringValue()
            val desc = json.asObject().get("desc")!!.asValue().stringValue()
            TracingSource.StepExecution (id, desc)
        }
        "Commit" -> TracingSource.Commit
        else     -> error("Class name is not recognized")
    }
    return clazz
}
private fun JsonElement.parse_TraceLevel(context: CallContext): TraceLevel {
    // valueOf is case-sensitive and throws IllegalArgumentException for any string that is not an
    // exact TraceLevel constant name.
    val xx = asValue().stringValue()
    return TraceLevel.valueOf(xx)
}

private suspend fun JsonElement.parse_TracingLine(context: CallContext): TracingLine {
    val json = this

    // All four keys are required; any absent key throws at its !! before the TracingLine is built.
    val timestamp = json.asObject().get("timestampMs")!!.asValue().longValue()
    val source = json.asObject().get("source")!!.parse_TracingSource(context)
    val level = json.asObject().get("level")!!.parse_TraceLevel(context)
    val message = json.asObject().get("message")!!.asValue().stringValue()

    val r = TracingLine(timestamp, source, level, message)
    return r

}

suspend fun JsonElement.parse_List_TracingLine(context: CallContext): List<TracingLine> {
    // Each array element is parsed separately, with mapCatchWarning given the file logger.
    return asArray().mapCatchWarning(log) { it.parse_TracingLine(context) }
}


fun TraceLevel.jsonify_TraceLevel(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry)
{
    val data = this
    run {
        // Writes the enum constant's name, the same string parse_TraceLevel turns back into a
        // TraceLevel with valueOf.
        __builder.value(data.name)
    }
}

fun TracingSource.jsonify_TracingSource(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry)
{
    val data = this
    val builder = __builder

    // The runtime simple class name serves as the discriminator. For example, a StepExecution
    // writes className "StepExecution" plus desc and id, while Commit and GraphExecution write
    // only className.
    builder.put("className", data::class.simpleName!!)
    when (data) {
        is TracingSource.Commit -> {
        }
        is TracingSource.GraphExecution -> {
        }
        is TracingSource.StepExecution -> {
            builder.put("desc", data.desc)
            builder.put("id", data.id)
        }
        else                           -> {
        }
    }
}
