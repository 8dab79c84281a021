/*
 * Converts grammar dictionary entries and entry events between model objects and JSON, and writes
 * the dictionary type enum as its constant name. An event is parsed by reading its "entry" object
 * through the entry parser and its "removed" boolean. A list of entries is parsed element by
 * element through the same entry parser. The two @file annotations merge these functions with the
 * sibling parser files into one JVM class, ParserFunctionsKt.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.common.dictionary.GrammarDictionaryEntryEvent_DTO
import circlet.common.dictionary.GrammarDictionaryEntry_DTO
import circlet.common.dictionary.GrammarDictionaryType
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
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

internal fun jsonify_GrammarDictionaryEntry_DTO(value: GrammarDictionaryEntry_DTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Only "value" is written, which is the single key that parse_GrammarDictionaryEntry_DTO reads
    // back.
    __builder.putValue("value") { this.value(value.value) }
}

/**
 * The constant name is written as a bare scalar rather than an object, so this takes a value
 * context instead of an object builder.
 */
internal fun jsonify_GrammarDictionaryType(value: GrammarDictionaryType, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Both keys are required, so a missing "entry" or "removed" throws NullPointerException at the !!.
 */
internal suspend fun parse_GrammarDictionaryEntryEvent_DTO(json: JsonElement, context: CallContext): GrammarDictionaryEntryEvent_DTO =
    GrammarDictionaryEntryEvent_DTO(
            entry = parse_GrammarDictionaryEntry_DTO(json.asObject()["entry"]!!, context),
            removed = json.asObject()["removed"]!!.asValue().boolValue(),
        )

internal suspend fun parse_GrammarDictionaryEntry_DTO(json: JsonElement, context: CallContext): GrammarDictionaryEntry_DTO =
    GrammarDictionaryEntry_DTO(
            value = json.asObject()["value"]!!.asValue().stringValue(),
        )

/**
 * Each array element goes through mapCatchWarning with this file's logger.
 */
internal suspend fun parse_List_GrammarDictionaryEntry_DTO(json: JsonElement, context: CallContext): List<GrammarDictionaryEntry_DTO> =
    json.asArray().mapCatchWarning(log) { parse_GrammarDictionaryEntry_DTO(it, context) }
