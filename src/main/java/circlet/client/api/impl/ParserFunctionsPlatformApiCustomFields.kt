/*
 * Converts custom-field type descriptions to and from JSON. ExtendedType is a flat object whose
 * scopeType enum travels by name. ExtendedTypeKey nests an ExtendedTypeScope, a two-variant type
 * written with a tag and rebuilt by matching that tag in parse_ExtendedTypeScope. The tag comes
 * from the simple class name, so it must be Org or Container for a value to survive a round trip.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.customFields.ExtendedType
import circlet.platform.api.customFields.ExtendedTypeKey
import circlet.platform.api.customFields.ExtendedTypeScope
import circlet.platform.api.customFields.ExtendedTypeScopeType
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_ExtendedType(value: ExtendedType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("name") { this.value(value.name) }
    // Here className is an ordinary optional property of ExtendedType, not a variant tag, and it
    // is omitted when null.
    value.className?.let { __v -> __builder.putValue("className") { this.value(__v) } }
    __builder.putValue("scopeType") { this.value(value.scopeType.name) }
}

internal fun jsonify_ExtendedTypeKey(value: ExtendedTypeKey, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("scope") { this.value { jsonify_ExtendedTypeScope(value.scope, this, __registry) } }
}

internal fun jsonify_ExtendedTypeScope(value: ExtendedTypeScope, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Org carries no data, so its whole object is {"className":"Org"}, while Container adds its
    // containerId.
    when (value) {
        is ExtendedTypeScope.Org -> Unit
        is ExtendedTypeScope.Container -> {
                __builder.putValue("containerId") { this.value(value.containerId) }
        }
    }
}

/**
 * scopeType is required; className may be absent and then stays null.
 */
internal suspend fun parse_ExtendedType(json: JsonElement, context: CallContext): ExtendedType =
    ExtendedType(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            className = json.asObject()["className"]?.let { it.asValue().stringValue() },
            scopeType = parse_ExtendedTypeScopeType(json.asObject()["scopeType"]!!, context),
        )

internal suspend fun parse_ExtendedTypeKey(json: JsonElement, context: CallContext): ExtendedTypeKey =
    ExtendedTypeKey(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            scope = parse_ExtendedTypeScope(json.asObject()["scope"]!!, context),
        )

/**
 * A missing tag, or a tag other than Org or Container, throws IllegalStateException through error.
 * Org returns the single shared object instead of building a new one.
 */
internal suspend fun parse_ExtendedTypeScope(json: JsonElement, context: CallContext): ExtendedTypeScope =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Org" -> ExtendedTypeScope.Org
        "Container" -> ExtendedTypeScope.Container(
            containerId = json.asObject()["containerId"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * valueOf matches the scope type name exactly; an unknown name throws IllegalArgumentException.
 */
internal suspend fun parse_ExtendedTypeScopeType(json: JsonElement, context: CallContext): ExtendedTypeScopeType =
    ExtendedTypeScopeType.valueOf(json.asValue().stringValue())
