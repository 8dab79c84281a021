/*
 * Converts prompt types, batch info and AI context to and from JSON trees: writers add fields to a
 * builder, and parsers read them back by key. Keys read with !! are required, so parsing fails
 * when they are missing, while keys read with ?. may be absent and parse as null. Writers leave
 * out null optional fields entirely, so a BatchInfo without an offset parses back with offset
 * null. List parsers hand each element to the single-item parser through mapCatchWarning.
 */
package circlet.ai.api.impl

import circlet.ai.api.LLMPromptTemplate
import circlet.ai.api.LLMPromptType
import circlet.client.api.AIContext
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// Passed to mapCatchWarning by both list parsers below.
private val log: KLogger = KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

fun AIContext.jsonify_AIContext(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
): Unit {
    this@jsonify_AIContext.run {
        // When details is null, no "details" key is written at all, rather than an explicit null
        // value.
        this@jsonify_AIContext.details?.let {
        __builder.putValue("details") {
        value {
        this@jsonify_AIContext.details?.jsonify_AIContextDetails(this, __registry)
        }
        } }
    }
    return Unit
}

/**
 * All three keys are required, and params is read as a list of strings through parse_List_String.
 */
suspend fun JsonElement.parse_LLMPromptType(context: CallContext): LLMPromptType =
    LLMPromptType(
    className = asObject()["className"]!!.asValue().stringValue(),
    params = asObject()["params"]!!.parse_List_String(context),
    defaultTemplate = asObject()["defaultTemplate"]!!.asValue().stringValue()
)

suspend fun JsonElement.parse_List_LLMPromptType(context: CallContext): List<LLMPromptType> =
    asArray().mapCatchWarning<LLMPromptType>(log) { src ->
        src.parse_LLMPromptType(context)
    }

fun LLMPromptType.jsonify_LLMPromptType(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
): Unit {
    this@jsonify_LLMPromptType.run {
        __builder.put("className", className)
        __builder.put("defaultTemplate", defaultTemplate)
        // params is written as a JSON array of strings in list order, which is the list shape that
        // parse_LLMPromptType reads back.
        __builder.putArray("params") {
        this@jsonify_LLMPromptType.params.forEach {
            push(it)
        }
        }
    }
    return Unit
}

fun List<LLMPromptType>.jsonify_List_LLMPromptType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
): Unit {
    __builder.array {
    this@jsonify_List_LLMPromptType.forEach {
        // Each prompt type becomes its own object element, with its fields written by
        // jsonify_LLMPromptType.
        pushValue {
        value {
        it.jsonify_LLMPromptType(this, __registry)
        }
        }
    }
    }
    return Unit
}

/**
 * A missing offset parses as null, while batchSize is required and read as an integer.
 */
suspend fun JsonElement.parse_BatchInfo(context: CallContext): BatchInfo =
    BatchInfo(
    offset = asObject()["offset"]?.asValue()?.stringValue(),
    batchSize = asObject()["batchSize"]!!.asValue().intValue()
)

fun BatchInfo.jsonify_BatchInfo(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
): Unit {
    this@jsonify_BatchInfo.run {
        __builder.put("batchSize", batchSize)
        this@jsonify_BatchInfo.offset?.let {
        __builder.put("offset", it) }
    }
    return Unit
}

private suspend fun JsonElement.parse_List_LLMPromptTemplate(context: CallContext): List<LLMPromptTemplate> =
    asArray().mapCatchWarning<LLMPromptTemplate>(log) { src ->
        src.parse_LLMPromptTemplate(context)
    }

/**
 * next and data are required, and totalCount may be absent; each element of data goes through
 * parse_List_LLMPromptTemplate.
 */
suspend fun JsonElement.parse_Batch_LLMPromptTemplate(context: CallContext): Batch<LLMPromptTemplate> =
    Batch(
    next = asObject()["next"]!!.asValue().stringValue(),
    totalCount = asObject()["totalCount"]?.asValue()?.intValue(),
    data = asObject()["data"]!!.parse_List_LLMPromptTemplate(context)
)
