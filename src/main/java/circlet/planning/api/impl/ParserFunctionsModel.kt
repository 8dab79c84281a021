/*
 * Writes and reads the generic option, list and batch shapes that the planning parsers share.
 * Writers fill a JsonBuilderContext or JsonValueBuilderContext that the caller passes in. Suspend
 * readers take a JsonElement plus a CallContext and build a Kotlin value from it. Some members
 * only forward to functions in circlet.client.api.impl, so planning code can call them under
 * planning-package names.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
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
 * Each string is pushed as one array element, in list order.
 */
internal fun jsonify_Array_String(value: Array<String>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value(__it) } } }
}

internal fun jsonify_KOption_Boolean(value: KOption<Boolean?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_KOption_Boolean(value, __builder, __registry)

/**
 * hasValue is written unconditionally but value only when non-null. So KOption(hasValue = true,
 * value = null) becomes {"hasValue":true}, and parse_KOption_List_String reads that back with a
 * null value.
 */
internal fun jsonify_KOption_List_String(value: KOption<List<String>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
}

internal fun jsonify_KOption_String(value: KOption<String?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_KOption_String(value, __builder, __registry)

/**
 * The nullable variant forwards to the same client function as jsonify_KOption_String, so both
 * produce identical JSON.
 */
internal fun jsonify_KOption_StringNullable(value: KOption<String?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_KOption_String(value, __builder, __registry)

/**
 * next and data must be present or !! throws, while a missing totalCount becomes null. data is an
 * array of arrays, so {"next":"2","data":[["a","b"],[]]} yields two lists, the second one empty.
 */
internal suspend fun parse_Batch_List_String(json: JsonElement, context: CallContext): Batch<List<String>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
    )

internal suspend fun parse_Int(json: JsonElement, context: CallContext): Int =
    circlet.client.api.impl.parse_Int(json, context)

/**
 * hasValue is required. An absent value key leaves value null rather than an empty list.
 */
internal suspend fun parse_KOption_List_String(json: JsonElement, context: CallContext): KOption<List<String>> =
    KOption<List<String>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
    )

internal suspend fun parse_KOption_String(json: JsonElement, context: CallContext): KOption<String> =
    KOption<String>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asValue().stringValue() },
    )
