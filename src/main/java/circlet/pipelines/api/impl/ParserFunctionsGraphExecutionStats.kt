/*
 * Converts graph-execution statistics and overall execution statistics between DTOs and JSON
 * trees. Parsers read fields by key from the element's object view; list parsers hand each array
 * element to mapCatchWarning, which logs a warning and skips elements that fail. Serializers write
 * into a builder context: nested values get their own object or array node, which is filled first
 * and then attached to the parent through nodeSetter. Nullable fields are left out of the output
 * rather than written as JSON null.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionOverallStatsDto
import circlet.pipelines.api.GraphExecutionStatsDto
import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.doubleValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")


/**
 * The result can be shorter than the input array, because any element whose parse throws is logged
 * and dropped instead of failing the whole list.
 */
suspend fun JsonElement.parse_List_GraphExecutionStatsDto(context: CallContext): List<GraphExecutionStatsDto> = mapCatchWarning(this.asArray(), log) { it.parse_GraphExecutionStatsDto(context) }


/**
 * Wraps the date-time as a one-key object, so the output has the form {"value": <value>}.
 */
fun KDateTime.jsonify_KDateTime(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("value", this.value)
}


/**
 * backend and graphExecutionId are always written; computeContextTypeId, computeResourceId and
 * projectKey appear only when non-null.
 */
private fun GraphExecutionStatsDto.jsonify_GraphExecutionStatsDto(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("backend", this.backend)
    if (this.computeContextTypeId != null) __builder.put("computeContextTypeId", this.computeContextTypeId!!)
    if (this.computeResourceId != null) __builder.put("computeResourceId", this.computeResourceId!!)
    __builder.put("graphExecutionId", this.graphExecutionId)
    if (this.projectKey != null) __builder.put("projectKey", this.projectKey!!)
    // The object node is attached whether or not startTime is set, so a null startTime still
    // produces "startTime": {} rather than omitting the key.
    run {
        val __targetContext = __builder.putContext("startTime")
        val __targetBuilder = JsonBuilderContext(__targetContext.factory.objectNode(), __targetContext.factory, __targetContext.mapper)
        if (this.startTime != null) this.startTime!!.jsonify_KDateTime(__targetBuilder, __registry)
        __targetContext.nodeSetter(__targetBuilder.__node)
    }
    // jsonify_ExecutionStatus writes straight into the value context for "status"; when status is
    // null nothing is written into that context.
    run {
        val __targetContext = __builder.putContext("status")
        if (this.status != null) this.status!!.jsonify_ExecutionStatus(__targetContext, __registry)
    }
}


/**
 * Each item gets its own object node, pushed as a new array slot and filled before moving on, so
 * the output order matches the list order. The array is attached to __builder only after the loop,
 * and an empty list yields [].
 */
fun List<GraphExecutionStatsDto>.jsonify_List_GraphExecutionStatsDto(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val _listBuilder = JsonArrayBuilderContext(__builder.factory.arrayNode(), __builder.factory, __builder.mapper)
    for (_src_item in this) {
        val _targetBuilder = _listBuilder.pushContext()
        run {
            val _res = JsonBuilderContext(_targetBuilder.factory.objectNode(), _targetBuilder.factory, _targetBuilder.mapper)
            _src_item.jsonify_GraphExecutionStatsDto(_res, __registry)
            _targetBuilder.nodeSetter(_res.__node)
        }
    }
    __builder.nodeSetter(_listBuilder.__node)
}

/**
 * Any required key that is absent makes `!!` throw; inside the list parser, that element is
 * skipped. The keys totalNumberOfScheduled, totalNumberOfRunning and computeResourceId are
 * optional and become null when absent.
 */
private suspend fun JsonElement.parse_ExecutionOverallStatsDto(context: CallContext): ExecutionOverallStatsDto {
    return ExecutionOverallStatsDto(
            averageNumOfScheduled = this.asObject()["averageNumOfScheduled"]!!.asValue().doubleValue(),
            maxNumberOfScheduled = this.asObject()["maxNumberOfScheduled"]!!.asValue().intValue(),
            totalNumberOfScheduled = this.asObject()["totalNumberOfScheduled"]?.asValue()?.intValue(),
            averageNumOfRunning = this.asObject()["averageNumOfRunning"]!!.asValue().doubleValue(),
            maxNumberOfRunning = this.asObject()["maxNumberOfRunning"]!!.asValue().intValue(),
            totalNumberOfRunning = this.asObject()["totalNumberOfRunning"]?.asValue()?.intValue(),
            averageWaitingTime = this.asObject()["averageWaitingTime"]!!.asValue().longValue(),
            averageRunningTime = this.asObject()["averageRunningTime"]!!.asValue().longValue(),
            averagePendingTime = this.asObject()["averagePendingTime"]!!.asValue().longValue(),
            averageTriggeredTime = this.asObject()["averageTriggeredTime"]!!.asValue().longValue(),
            backend = this.asObject()["backend"]!!.asValue().stringValue(),
            computeResourceId = this.asObject()["computeResourceId"]?.asValue()?.stringValue()
    )
}


/**
 * Uses the same skip-and-warn handling as the graph-stats list parser, here applied with the
 * overall-stats element parser.
 */
suspend fun JsonElement.parse_List_ExecutionOverallStatsDto(context: CallContext): List<ExecutionOverallStatsDto> = mapCatchWarning(this.asArray(), log) { it.parse_ExecutionOverallStatsDto(context) }


/**
 * Keys are written in alphabetical order. The three nullable fields are omitted when null,
 * matching the parser's optional reads, so a null value comes back as null after a round trip.
 */
fun ExecutionOverallStatsDto.jsonify_ExecutionOverallStatsDto(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("averageNumOfRunning", this.averageNumOfRunning)
    __builder.put("averageNumOfScheduled", this.averageNumOfScheduled)
    __builder.put("averagePendingTime", this.averagePendingTime)
    __builder.put("averageRunningTime", this.averageRunningTime)
    __builder.put("averageTriggeredTime", this.averageTriggeredTime)
    __builder.put("averageWaitingTime", this.averageWaitingTime)
    __builder.put("backend", this.backend)
    if (this.computeResourceId != null) __builder.put("computeResourceId", this.computeResourceId!!)
    __builder.put("maxNumberOfRunning", this.maxNumberOfRunning)
    __builder.put("maxNumberOfScheduled", this.maxNumberOfScheduled)
    if (this.totalNumberOfRunning != null) __builder.put("totalNumberOfRunning", this.totalNumberOfRunning!!)
    if (this.totalNumberOfScheduled != null) __builder.put("totalNumberOfScheduled", this.totalNumberOfScheduled!!)
}
