/*
 * Converts paged batches of test class and test package records, and single test results, between
 * the JSON element tree and DTO objects. Parsing reads a batch's "next" cursor, its optional
 * "totalCount" and its "data" array, turning each array entry into a DTO. Serializing goes the
 * other way: it attaches a Jackson array under "data", fills one object node per item, then writes
 * "next", and writes "totalCount" only when it is set. Required keys are read with !!, so a
 * missing one throws; optional keys become null.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.TestClassDTO
import circlet.pipelines.api.TestPackageDTO
import circlet.pipelines.api.TestResultDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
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
 * Passed to mapCatchWarning when package lists are parsed, so problems with single entries are
 * reported through this logger.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * A missing "next" or "data" key throws a NullPointerException from !!. A missing "totalCount"
 * gives a null count instead.
 */
suspend fun JsonElement.parse_Batch_TestClassDTO(context: CallContext): Batch<TestClassDTO> {
    val next = this.asObject()["next"]!!.asValue().stringValue()
    val totalCount = this.asObject()["totalCount"]?.asValue()?.intValue()
    val data = this.asObject()["data"]!!.parse_List_TestClassDTO(context)
    return Batch<TestClassDTO>(next, totalCount = totalCount, data = data)
}

/**
 * Every field except packageName is always written. packageName is left out entirely when it is
 * null, rather than written as a JSON null.
 */
private fun TestClassDTO.jsonify_TestClassDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("duration", this.duration)
    __builder.put("executionId", this.executionId)
    __builder.put("name", this.name)
    this.packageName?.let { __builder.put("packageName", it) }
    __builder.put("totalTests", this.totalTests)
}

/**
 * The empty array is attached under "data" before any items are added. Each item is serialized
 * into a fresh object node, which is then passed to the array context's nodeSetter. For example, a
 * batch with next "abc", a null totalCount and no data yields {"data":[],"next":"abc"}.
 */
fun Batch<TestClassDTO>.jsonify_Batch_TestClassDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val tmpArray0_0 = __builder.__factory.arrayNode()
    __builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("data", tmpArray0_0)
    val tmpContext0_0 = JsonArrayBuilderContext(tmpArray0_0, __builder.__factory, __builder.__mapper)
    for (it in this.data) {
        val tmpNode0_0 = tmpContext0_0.pushContext()
        val tmpCtx0_0 = tmpNode0_0.factory.objectNode()
        val tmpObject0_0 = JsonBuilderContext(tmpCtx0_0, tmpNode0_0.factory, tmpNode0_0.mapper)
        it.jsonify_TestClassDTO(tmpObject0_0, __registry)
        tmpNode0_0.nodeSetter(tmpCtx0_0)
    }
    __builder.put("next", this.next)
    // Leaving the key out when the count is null matches the parser, which turns a missing
    // "totalCount" back into null.
    this.totalCount?.let { __builder.put("totalCount", it) }
}

/**
 * All four keys are required; any missing one throws instead of producing a partial DTO.
 */
private suspend fun JsonElement.parse_TestPackageDTO(context: CallContext): TestPackageDTO {
    val executionId = this.asObject()["executionId"]!!.asValue().longValue()
    val name = this.asObject()["name"]!!.asValue().stringValue()
    val totalTests = this.asObject()["totalTests"]!!.asValue().intValue()
    val duration = this.asObject()["duration"]!!.asValue().longValue()
    return TestPackageDTO(executionId, name, totalTests, duration)
}

/**
 * Each array element is parsed through mapCatchWarning with this file's logger, and the call
 * context is passed down unchanged.
 */
private suspend fun JsonElement.parse_List_TestPackageDTO(context: CallContext): List<TestPackageDTO> {
    return this.asArray().mapCatchWarning(log) {
        it.parse_TestPackageDTO(context)
    }
}

suspend fun JsonElement.parse_Batch_TestPackageDTO(context: CallContext): Batch<TestPackageDTO> {
    val next = this.asObject()["next"]!!.asValue().stringValue()
    val totalCount = this.asObject()["totalCount"]?.asValue()?.intValue()
    val data = this.asObject()["data"]!!.parse_List_TestPackageDTO(context)
    return Batch<TestPackageDTO>(next, totalCount = totalCount, data = data)
}

/**
 * Unlike the class DTO, this DTO has no optional field, so all four keys are always emitted.
 */
private fun TestPackageDTO.jsonify_TestPackageDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("duration", this.duration)
    __builder.put("executionId", this.executionId)
    __builder.put("name", this.name)
    __builder.put("totalTests", this.totalTests)
}

fun Batch<TestPackageDTO>.jsonify_Batch_TestPackageDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val tmpArray0_0 = __builder.__factory.arrayNode()
    __builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("data", tmpArray0_0)
    val tmpContext0_0 = JsonArrayBuilderContext(tmpArray0_0, __builder.__factory, __builder.__mapper)
    for (it in this.data) {
        val tmpNode0_0 = tmpContext0_0.pushContext()
        val tmpCtx0_0 = tmpNode0_0.factory.objectNode()
        val tmpObject0_0 = JsonBuilderContext(tmpCtx0_0, tmpNode0_0.factory, tmpNode0_0.mapper)
        it.jsonify_TestPackageDTO(tmpObject0_0, __registry)
        tmpNode0_0.nodeSetter(tmpCtx0_0)
    }
    __builder.put("next", this.next)
    this.totalCount?.let { __builder.put("totalCount", it) }
}

/**
 * executionId, status, testName and duration are required. The two names, errorMessage and
 * stackTrace may be absent and become null. status is decoded by parse_TestStatus rather than read
 * as a plain value. The arguments are positional, so their order must match TestResultDTO's
 * constructor.
 */
suspend fun JsonElement.parse_TestResultDTO(context: CallContext): TestResultDTO {
    val executionId = this.asObject()["executionId"]!!.asValue().longValue()
    val status = this.asObject()["status"]!!.parse_TestStatus(context)
    val packageName = this.asObject()["packageName"]?.asValue()?.stringValue()
    val className = this.asObject()["className"]?.asValue()?.stringValue()
    val testName = this.asObject()["testName"]!!.asValue().stringValue()
    val duration = this.asObject()["duration"]!!.asValue().longValue()
    val errorMessage = this.asObject()["errorMessage"]?.asValue()?.stringValue()
    val stackTrace = this.asObject()["stackTrace"]?.asValue()?.stringValue()
    return TestResultDTO(executionId, status, packageName, className, testName, duration, errorMessage, stackTrace)
}
