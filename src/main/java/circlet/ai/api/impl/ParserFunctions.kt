/*
 * Reads JSON trees into Grazie correction values and writes some of them back through builder
 * contexts, with one function per type. Parsers for composite types read each field by name and
 * hand nested fields to the parser for that field's type. For example, problem info parses its
 * category and service enums, and highlighting parses two range lists through the range parser.
 * Required fields are dereferenced with !!, so a missing key throws. List parsers go through
 * mapCatchWarning with the file's shared logger.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.ai.api.impl

import circlet.client.api.GrazieCorrectionType
import circlet.client.api.GrazieProblemCategory
import circlet.client.api.GrazieProblemFixPart
import circlet.client.api.GrazieProblemHighlighting
import circlet.client.api.GrazieProblemInfo
import circlet.client.api.GrazieSentenceWithCompletions
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue
import runtime.text.TextRange

// Functions that convert JSON into and out of the Grazie correction types, sentences,
// problems, highlights and fix parts.
private val log: KLogger = KLoggers.logger()

fun JsonElement.parse_String(context: CallContext): String {
    return asValue().stringValue()
}

fun String.jsonify_String(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(this)
}

suspend fun JsonElement.parse_List_String(context: CallContext): List<String> {
    // Each array element is read as a plain string value, and the file logger is passed to
    // mapCatchWarning.
    return asArray().mapCatchWarning(log) { it.asValue().stringValue() }
}

suspend fun JsonElement.parse_GrazieSentenceWithCompletions(context: CallContext): GrazieSentenceWithCompletions {
    val sentenceContext = asObject()["context"]!!.asValue().stringValue()
    val prefix = asObject()["prefix"]!!.asValue().stringValue()
    // Completions reuse parse_List_String, so they get the same per-element handling as any other
    // string list.
    val completions = asObject()["completions"]!!.parse_List_String(context)
    return GrazieSentenceWithCompletions(sentenceContext, prefix, completions)
}

fun GrazieSentenceWithCompletions.jsonify_GrazieSentenceWithCompletions(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "completions".putArray {
            // The labelled this is needed because inside with(__builder) and putArray a bare this
            // would mean the builder, not the sentence.
            this@jsonify_GrazieSentenceWithCompletions.completions.forEach { push(it) }
        }
        put("context", this@jsonify_GrazieSentenceWithCompletions.context)
        put("prefix", this@jsonify_GrazieSentenceWithCompletions.prefix)
    }
}

fun List<String>.jsonify_List_String(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        this@jsonify_List_String.forEach { push(it) }
    }
}

/**
 * valueOf needs the string to match a constant name exactly, including case, and throws
 * IllegalArgumentException otherwise.
 */
private fun JsonElement.parse_GrazieProblemCategory(context: CallContext) = GrazieProblemCategory.valueOf(asValue().stringValue())
internal fun JsonElement.parse_GrazieCorrectionType(context: CallContext) = GrazieCorrectionType.valueOf(asValue().stringValue())

internal suspend fun JsonElement.parse_GrazieProblemInfo(context: CallContext): GrazieProblemInfo {
    val id = asObject()["id"]!!.asValue().stringValue()
    val displayName = asObject()["displayName"]!!.asValue().stringValue()
    val category = asObject()["category"]!!.parse_GrazieProblemCategory(context)
    val service = asObject()["service"]!!.parse_GrazieCorrectionType(context)
    return GrazieProblemInfo(id, displayName, category, service)
}

internal suspend fun JsonElement.parse_TextRange(context: CallContext): TextRange {
    val start = asObject()["start"]!!.asValue().intValue()
    // Start and length are passed to TextRange in that order; for example, {"start": 4, "length":
    // 3} becomes TextRange(4, 3).
    val length = asObject()["length"]!!.asValue().intValue()
    return TextRange(start, length)
}

private suspend fun JsonElement.parse_List_TextRange(context: CallContext): List<TextRange> {
    return asArray().mapCatchWarning(log) { it.parse_TextRange(context) }
}

internal suspend fun JsonElement.parse_GrazieProblemHighlighting(context: CallContext): GrazieProblemHighlighting {
    // Both lists are required keys; an empty JSON array gives an empty list.
    val always = asObject()["always"]!!.parse_List_TextRange(context)
    val onHover = asObject()["onHover"]!!.parse_List_TextRange(context)
    return GrazieProblemHighlighting(always, onHover)
}

internal suspend fun JsonElement.parse_GrazieProblemFixPart(context: CallContext): GrazieProblemFixPart {
    // A missing className raises IllegalStateException with a message instead of the null-pointer
    // failure that !! would give.
    val className = asObject()["className"]?.asValue()?.stringValue()
        ?: error("Class name is not found")
    // Context needs text, Skip reads no other field, and Change needs range and text; for example,
    // {"className":"Change","range":{"start":0,"length":5},"text":"Hi"} yields Change(TextRange(0,
    // 5), "Hi").
    return when (className) {
        "Context" -> GrazieProblemFixPart.Context(asObject()["text"]!!.asValue().stringValue())
        "Skip" -> GrazieProblemFixPart.Skip
        "Change" -> {
            val range = asObject()["range"]!!.parse_TextRange(context)
            val text = asObject()["text"]!!.asValue().stringValue()
            GrazieProblemFixPart.Change(range, text)
        }
        else -> error("Class name is not recognized")
    }
}
