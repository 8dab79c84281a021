/*
 * Converts inline diff lines and symbol definition locations between JSON and their model objects.
 * The InlineDiffLine writer always emits text, and emits type, oldLineNum and newLineNum only when
 * they are non-null. The matching reader turns an absent key back into null, so a written line
 * reads back with the same values. Required fields are unwrapped with !!, so a missing one throws
 * a NullPointerException instead of taking a default.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.code.InlineDiffLine
import runtime.code.InlineDiffLineType
import runtime.code.SymbolDefinitionLocation
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * The type enum is written by its constant name, which parse_InlineDiffLineType turns back with
 * valueOf; e.g. oldLineNum 7, newLineNum null and type null give {"text":...,"oldLineNum":7} with
 * no other keys.
 */
internal fun jsonify_InlineDiffLine(value: InlineDiffLine, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    value.type?.let { __v -> __builder.putValue("type") { this.value(__v.name) } }
    value.oldLineNum?.let { __v -> __builder.putValue("oldLineNum") { this.value(__v) } }
    value.newLineNum?.let { __v -> __builder.putValue("newLineNum") { this.value(__v) } }
}

internal suspend fun parse_InlineDiffLine(json: JsonElement, context: CallContext): InlineDiffLine =
    InlineDiffLine(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            type = json.asObject()["type"]?.let { parse_InlineDiffLineType(it, context) },
            oldLineNum = json.asObject()["oldLineNum"]?.let { it.asValue().intValue() },
            newLineNum = json.asObject()["newLineNum"]?.let { it.asValue().intValue() },
        )

/**
 * Enum valueOf throws IllegalArgumentException when the string names no constant, so an unknown
 * type fails the whole line instead of becoming null.
 */
internal suspend fun parse_InlineDiffLineType(json: JsonElement, context: CallContext): InlineDiffLineType =
    InlineDiffLineType.valueOf(json.asValue().stringValue())

/**
 * The JSON must itself be an array; this file's logger is handed to mapCatchWarning, and every
 * element must be an object with repository, path, line and column.
 */
internal suspend fun parse_List_SymbolDefinitionLocation(json: JsonElement, context: CallContext): List<SymbolDefinitionLocation> =
    json.asArray().mapCatchWarning(log) { parse_SymbolDefinitionLocation(it, context) }

internal suspend fun parse_SymbolDefinitionLocation(json: JsonElement, context: CallContext): SymbolDefinitionLocation =
    SymbolDefinitionLocation(
            repository = json.asObject()["repository"]!!.asValue().stringValue(),
            path = json.asObject()["path"]!!.asValue().stringValue(),
            line = json.asObject()["line"]!!.asValue().intValue(),
            column = json.asObject()["column"]!!.asValue().intValue(),
        )
