package circlet.packages.api.impl

import runtime.json.JsonArray
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.JsonValue
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Some parser files read the JSON through these functions with the value as first argument; they
// pass it on to the receiver forms of runtime.json.

internal fun get(json: JsonObject, key: String): JsonElement? = json[key]

internal fun asObject(json: JsonElement): JsonObject = json.asObject()

internal fun asArray(json: JsonElement): JsonArray = json.asArray()

internal fun asValue(json: JsonElement): JsonValue = json.asValue()

internal fun stringValue(value: JsonValue): String = value.stringValue()

internal fun longValue(value: JsonValue): Long = value.longValue()

internal fun intValue(value: JsonValue): Int = value.intValue()

internal fun boolValue(value: JsonValue): Boolean = value.boolValue()
