/*
 * Converts pipeline test results, test summaries and log entries between JSON trees and Kotlin
 * objects. Parsing reads keys from a JsonElement, and any key fetched with !! throws
 * NullPointerException when it is missing. Serializing writes DTO properties into a
 * JsonBuilderContext. The batch parser and serializer wrap TestResultDTO lists together with a
 * paging cursor and an optional total. Both list parsers route their elements through
 * mapCatchWarning with the shared file logger.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.LogDTO
import circlet.pipelines.api.TestResultDTO
import circlet.pipelines.api.TestsSummaryDTO
import circlet.pipelines.messages.TextMessageSeverity
import circlet.pipelines.messages.Timestamp
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLogging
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

// JSON parsers and serializers for pipeline API DTOs: test results, test summaries, timestamps and logs.
private suspend fun parse_List_TestResultDTO(json: JsonElement, context: CallContext): List<TestResultDTO> =
    json.asArray().mapCatchWarning(log) {
        // Each array element goes to the TestResultDTO extension parser, and the call context is
        // passed along unchanged.
        it.parse_TestResultDTO(context)
    }

/**
 * "next" and "data" must be present, but "totalCount" may be absent or non-object and then becomes
 * null.
 */
suspend fun parse_Batch_TestResultDTO(json: JsonElement, context: CallContext): Batch<TestResultDTO> = Batch<TestResultDTO>(
    next = json.asObject()["next"]!!
        .asValue().stringValue(),
    totalCount = json.asObject()["totalCount"]
        ?.asValue()?.intValue(),
    data = parse_List_TestResultDTO(json.asObject()["data"]!!, context)
)

/**
 * The nullable className, errorMessage, packageName and stackTrace are left out when null, while
 * duration, executionId and testName are always written.
 */
private fun jsonify_TestResultDTO(
    dto: TestResultDTO,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
): Unit {
    if (dto.className != null) {
        builder.put("className", dto.className)
    }
    builder.put("duration", dto.duration)
    if (dto.errorMessage != null) {
        builder.put("errorMessage", dto.errorMessage)
    }
    builder.put("executionId", dto.executionId)
    if (dto.packageName != null) {
        builder.put("packageName", dto.packageName)
    }
    if (dto.stackTrace != null) {
        builder.put("stackTrace", dto.stackTrace)
    }
    // The "status" entry is created even when the status itself is absent
    val statusBuilder = builder.putContext("status")
    if (dto.status != null) {
        dto.status.jsonify_TestStatus(statusBuilder, registry)
    }
    builder.put("testName", dto.testName)
}

fun jsonify_Batch_TestResultDTO(
    batch: Batch<TestResultDTO>,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
): Unit {
    // The "data" array is built directly on the underlying Jackson nodes: a new array node is
    // attached under "data" and wrapped in an array builder that shares the same factory and
    // mapper.
    val arrayNode = builder.__factory.arrayNode()
    builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("data", arrayNode)
    val arrayBuilder = JsonArrayBuilderContext(arrayNode, builder.__factory, builder.__mapper)
    batch.data.forEach {
        // Each element gets its own array slot and a fresh object node; nodeSetter stores the node
        // only after jsonify_TestResultDTO has filled it.
        val valueBuilder = arrayBuilder.pushContext()
        val objNode = valueBuilder.factory.objectNode()
        val objBuilder = JsonBuilderContext(objNode, valueBuilder.factory, valueBuilder.mapper)
        jsonify_TestResultDTO(it, objBuilder, registry)
        valueBuilder.nodeSetter(objNode)
    }
    builder.put("next", batch.next)
    val totalCount = batch.totalCount
    // Omitting a null totalCount matches the parser, which reads a missing key back as null.
    if (totalCount != null) {
        builder.put("totalCount", totalCount)
    }
}

/**
 * All six counters are required longs. The key "ignoredTestDuration" is singular, and the
 * serializer uses the same spelling.
 */
suspend fun parse_TestsSummaryDTO(json: JsonElement, context: CallContext): TestsSummaryDTO = TestsSummaryDTO(
    passedTests = json.asObject()["passedTests"]!!
        .asValue().longValue(),
    failedTests = json.asObject()["failedTests"]!!
        .asValue().longValue(),
    ignoredTests = json.asObject()["ignoredTests"]!!
        .asValue().longValue(),
    passedTestsDuration = json.asObject()["passedTestsDuration"]!!
        .asValue().longValue(),
    failedTestsDuration = json.asObject()["failedTestsDuration"]!!
        .asValue().longValue(),
    ignoredTestDuration = json.asObject()["ignoredTestDuration"]!!
        .asValue().longValue()
)

/**
 * Besides the six parsed counters, this also writes totalDuration and totalTests, which
 * parse_TestsSummaryDTO never reads back.
 */
fun jsonify_TestsSummaryDTO(dto: TestsSummaryDTO, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit {
    builder.put("failedTests", dto.failedTests)
    builder.put("failedTestsDuration", dto.failedTestsDuration)
    builder.put("ignoredTestDuration", dto.ignoredTestDuration)
    builder.put("ignoredTests", dto.ignoredTests)
    builder.put("passedTests", dto.passedTests)
    builder.put("passedTestsDuration", dto.passedTestsDuration)
    builder.put("totalDuration", dto.totalDuration)
    builder.put("totalTests", dto.totalTests)
}

/**
 * valueOf matches the string against enum constant names exactly and throws
 * IllegalArgumentException for any other text.
 */
private fun parse_TextMessageSeverity(json: JsonElement, context: CallContext): TextMessageSeverity =
    TextMessageSeverity.valueOf(json.asValue().stringValue())

/**
 * millis and microFraction are both required; microFraction is read as an int.
 */
private suspend fun parse_Timestamp(json: JsonElement, context: CallContext): Timestamp = Timestamp(
    millis = json.asObject()["millis"]!!
        .asValue().longValue(),
    microFraction = json.asObject()["microFraction"]!!
        .asValue().intValue()
)

/**
 * text, severity and timestamp are all required, and the nested values are parsed by the two
 * helpers above.
 */
private suspend fun parse_LogDTO(json: JsonElement, context: CallContext): LogDTO = LogDTO(
    text = json.asObject()["text"]!!
        .asValue().stringValue(),
    severity = parse_TextMessageSeverity(json.asObject()["severity"]!!, context),
    timestamp = parse_Timestamp(json.asObject()["timestamp"]!!, context)
)

suspend fun parse_List_LogDTO(json: JsonElement, context: CallContext): List<LogDTO> =
    json.asArray().mapCatchWarning(log) {
        parse_LogDTO(it, context)
    }

/**
 * This top-level logger is shared by both list parsers and is created when the file's class is
 * first loaded.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")
