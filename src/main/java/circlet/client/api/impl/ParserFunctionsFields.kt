/*
 * Writes and reads custom field identifiers, tags, types and values. The three polymorphic kinds
 * share one scheme. On the way out, the jsonify function stores the simple name of the runtime
 * class under "className" and then lets the serialization registry add that class's fields to the
 * same object. On the way in, the parse function hands the whole object to the registry's
 * deserialize for the expected type. CFTag alone is written directly, as a single "name" field.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.fields.CFIdentifier
import circlet.client.api.fields.CFTag
import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.get

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_CFIdentifier(value: CFIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // simpleName is null for an anonymous object, so the !! throws before anything else is
    // written.
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_CFTag(value: CFTag, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
}

internal fun jsonify_CFType(value: CFType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_CFValue(value: CFValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * The registry receives the object with its "className" still inside, as the matching jsonify
 * function writes it.
 */
internal suspend fun parse_CFIdentifier(json: JsonElement, context: CallContext): CFIdentifier =
    context.registry.deserialize<CFIdentifier>(json.asObject(), context)

internal suspend fun parse_CFType(json: JsonElement, context: CallContext): CFType =
    context.registry.deserialize<CFType>(json.asObject(), context)

internal suspend fun parse_CFValue(json: JsonElement, context: CallContext): CFValue =
    context.registry.deserialize<CFValue>(json.asObject(), context)
