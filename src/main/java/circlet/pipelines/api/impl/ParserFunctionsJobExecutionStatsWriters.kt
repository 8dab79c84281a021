/*
 * Converts job execution stats, singly or in batches, into JSON tree nodes, and reads repository
 * execution stats back out of parsed JSON elements. The batch writer builds a "data" array and
 * hands each element to the private per-item writer. That writer puts scalar fields directly and
 * delegates nested values to other jsonify functions, each filling a child node. The parsers read
 * required fields with "!!", so a missing field throws instead of yielding a partial object.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionRepoStatsDto
import circlet.pipelines.api.JobExecutionStatsDto
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Passed to mapCatchWarning when parsing the list of project pairs.
 */
private val log: KLogger = KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * Each nested value is written the same way: create a child object node, fill it through a builder
 * wrapping that node, then attach it with nodeSetter.
 */
private fun JobExecutionStatsDto.jsonify_JobExecutionStatsDto(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val builder: JsonBuilderContext = __builder

    builder.put("commit", this.commit)
    builder.put("jobExecutionId", this.jobExecutionId)
    builder.put("jobId", this.jobId)
    builder.put("jobName", this.jobName)
    builder.put("projectId", this.projectId)
    // Always written; stays an empty object when there is no project key
    run {
        val value = builder.putContext("projectKey")
        val node = value.factory.objectNode()
        val builder = JsonBuilderContext(node, value.factory, value.mapper)
        this.projectKey?.jsonify_ProjectKey(builder, __registry)
        value.nodeSetter(node)
    }
    builder.put("projectName", this.projectName)
    builder.put("repositoryName", this.repositoryName)
    // Written only when a start time is present
    run {
        val startTime = this.startTime
        if (startTime != null) {
            val value = builder.putContext("startTime")
            val node = value.factory.objectNode()
            val builder = JsonBuilderContext(node, value.factory, value.mapper)
            startTime?.jsonify_KDateTime(builder, __registry)
            value.nodeSetter(node)
        }
    }
    // Unlike the other nested fields, no object node is made here, so jsonify_ExecutionStatus
    // writes straight into the put context.
    run {
        val value = builder.putContext("status")
        this.status?.jsonify_ExecutionStatus(value, __registry)
    }
    // Like projectKey, the trigger time object is always attached and stays empty when the time is
    // null.
    run {
        val value = builder.putContext("triggerTime")
        val node = value.factory.objectNode()
        val builder = JsonBuilderContext(node, value.factory, value.mapper)
        this.triggerTime?.jsonify_KDateTime(builder, __registry)
        value.nodeSetter(node)
    }
}
/**
 * For a batch of two items with a null totalCount, the output is {"data":[{...},{...}],"next":...}
 * with no totalCount key.
 */
fun Batch<JobExecutionStatsDto>.jsonify_Batch_JobExecutionStatsDto(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val builder: JsonBuilderContext = __builder

    run {
        val array = builder.__factory.arrayNode()
        // The array is attached before it is filled; items appended to it afterwards show up in
        // the output because the parent keeps a reference to the same node.
        builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("data", array)
        val builder = JsonArrayBuilderContext(array, builder.__factory, builder.__mapper)
        for (item in this.data)
            run {
                // Each item gets its own array slot and its own object node.
                val value = builder.pushContext()
                val node = value.factory.objectNode()
                val builder = JsonBuilderContext(node, value.factory, value.mapper)
                item.jsonify_JobExecutionStatsDto(builder, __registry)
                value.nodeSetter(node)
            }
    }
    builder.put("next", this.next)
    run {
        val value: Int? = this.totalCount
        if (value != null) builder.put("totalCount", value)
    }
}
/**
 * Expects an object with a string "first" and a ProjectKey "second"; either missing throws a
 * NullPointerException.
 */
private suspend fun JsonElement.parse_Pair_String_ProjectKey(context: CallContext): Pair<String, circlet.client.api.ProjectKey> {
    val key = this.asObject()["first"]!!.asValue().stringValue()
    val value = this.asObject()["second"]!!.parse_ProjectKey(context)
    val k = kotlin.Pair(key, value)
    return k
}
suspend fun JsonElement.parse_List_Pair_String_ProjectKey(context: CallContext): List<Pair<String, circlet.client.api.ProjectKey>> {
    val k = this.asArray().mapCatchWarning(log) {
        it.parse_Pair_String_ProjectKey(context)
    }
    return k
}
/**
 * All six fields are required, and they are passed to the constructor by position, so their order
 * must match ExecutionRepoStatsDto's parameters.
 */
suspend fun JsonElement.parse_ExecutionRepoStatsDto(context: CallContext): circlet.pipelines.api.ExecutionRepoStatsDto {
    val repositoryId = this.asObject()["repositoryId"]!!.asValue().stringValue()
    val repoName = this.asObject()["repoName"]!!.asValue().stringValue()
    val projectIdToKey = this.asObject()["projectIdToKey"]!!.parse_List_Pair_String_ProjectKey(context)
    val scheduledExecutions = this.asObject()["scheduledExecutions"]!!.asValue().intValue()
    val runningExecutions = this.asObject()["runningExecutions"]!!.asValue().intValue()
    // Read as a long, unlike the two execution counts, which are read as ints.
    val averageScheduleTime = this.asObject()["averageScheduleTime"]!!.asValue().longValue()
    val k = ExecutionRepoStatsDto(repositoryId, repoName, projectIdToKey, scheduledExecutions, runningExecutions, averageScheduleTime)
    return k
}
