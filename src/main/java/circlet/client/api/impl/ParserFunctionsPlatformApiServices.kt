/*
 * Serializes and parses the failure reasons nested in ArenasFailureReason. Three of the four
 * reasons carry no data. Their jsonify functions write nothing, and their parsers build a fresh
 * instance without reading the JSON. Only Error has a field: its message, which is written and
 * read as a required string.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.services.ArenasFailureReason
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_AccessDenied(value: ArenasFailureReason.AccessDenied, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_Error(value: ArenasFailureReason.Error, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("message") { this.value(value.message) }
}

internal fun jsonify_FullLoadDisallowed(value: ArenasFailureReason.FullLoadDisallowed, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_NotFound(value: ArenasFailureReason.NotFound, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * The JSON is never inspected, so even a non-object element yields an AccessDenied. NotFound and
 * FullLoadDisallowed parse the same way.
 */
internal suspend fun parse_AccessDenied(json: JsonElement, context: CallContext): ArenasFailureReason.AccessDenied =
    ArenasFailureReason.AccessDenied()

/**
 * A missing message key makes !! throw NullPointerException. Any other keys in the object are
 * ignored.
 */
internal suspend fun parse_Error(json: JsonElement, context: CallContext): ArenasFailureReason.Error =
    ArenasFailureReason.Error(
            message = json.asObject()["message"]!!.asValue().stringValue(),
        )

internal suspend fun parse_NotFound(json: JsonElement, context: CallContext): ArenasFailureReason.NotFound =
    ArenasFailureReason.NotFound()

internal suspend fun parse_FullLoadDisallowed(json: JsonElement, context: CallContext): ArenasFailureReason.FullLoadDisallowed =
    ArenasFailureReason.FullLoadDisallowed()
