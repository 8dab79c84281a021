/*
 * Converts Grazie correction results, correction feedback, booleans and profile names between JSON
 * trees and Kotlin objects. Parsers read each required field by key and delegate nested types to
 * matching parse_ helpers. Writers push fields into a builder and pass the serialization registry
 * down to nested jsonify_ helpers.
 */
package circlet.ai.api.impl

import circlet.client.api.GrazieCorrection
import circlet.client.api.GrazieCorrectionFeedback
import circlet.client.api.TD_ProfileName
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Writes a "problems" array, with each problem serialized through jsonify_GrazieProblem as its own
 * nested value, followed by the "sentence" string.
 */
private fun GrazieCorrection.jsonify_GrazieCorrection(__builder: JsonBuilderContext,__registry: ExtendableSerializationRegistry) {
    __builder.putArray("problems") {
        problems.forEach {
            pushValue { value { jsonify_GrazieProblem(it, this, __registry) } }
        }
    }
    __builder.put("sentence", sentence)
}

/**
 * Emits a JSON array with one object per correction, so an empty list yields an empty array.
 */
fun List<GrazieCorrection>.jsonify_List_GrazieCorrection(__builder: JsonValueBuilderContext,__registry: ExtendableSerializationRegistry) {
    __builder.array {
        this@jsonify_List_GrazieCorrection.forEach {
            pushValue { value { it.jsonify_GrazieCorrection(this, __registry) } }
        }
    }
}

/**
 * The context is not used here, because a boolean needs no nested lookups.
 */
fun JsonElement.parse_Boolean(context: CallContext): Boolean {
    return asValue().boolValue()
}

fun Boolean.jsonify_Boolean(__builder: JsonValueBuilderContext,__registry: ExtendableSerializationRegistry) {
    __builder.value(this)
}

internal suspend fun JsonElement.parse_GrazieCorrectionFeedback(context: CallContext): GrazieCorrectionFeedback {
    // Every key is required: a missing field makes !! throw a NullPointerException instead of
    // falling back to a default.
    return GrazieCorrectionFeedback(language = asObject()["language"]!!.asValue().stringValue(),
            sentence = asObject()["sentence"]!!.asValue().stringValue(),
            errorRange = asObject()["errorRange"]!!.parse_TextRange(context),
            underlineRange = asObject()["underlineRange"]!!.parse_TextRange(context),
            message = asObject()["message"]!!.asValue().stringValue(),
            replacements = asObject()["replacements"]!!.parse_List_String(context),
            service = asObject()["service"]!!.parse_GrazieCorrectionType(context))
}

fun GrazieCorrectionFeedback.jsonify_GrazieCorrectionFeedback(__builder: JsonBuilderContext,__registry: ExtendableSerializationRegistry) {
    // When errorRange is null, let skips the jsonify_TextRange call, so the value block writes
    // nothing itself.
    __builder.putValue("errorRange") {
        value { errorRange?.let { jsonify_TextRange(it, this, __registry) } }
    }
    __builder.put("language", language)
    __builder.put("message", message)
    __builder.putArray("replacements") {
        replacements.forEach {
            push(it)
        }
    }
    __builder.put("sentence", sentence)
    // Unlike the range fields, service is passed to its helper directly, without an inner value
    // block.
    __builder.putValue("service") {
        service?.let { jsonify_GrazieCorrectionType(it, this, __registry) }
    }
    __builder.putValue("underlineRange") {
        value { underlineRange?.let { jsonify_TextRange(it, this, __registry) } }
    }
}

internal suspend fun JsonElement.parse_TD_ProfileName(context: CallContext): TD_ProfileName {
    // Both name parts are required strings, and a missing key throws.
    return TD_ProfileName(firstName = asObject()["firstName"]!!.asValue().stringValue(),
            lastName = asObject()["lastName"]!!.asValue().stringValue())
}
