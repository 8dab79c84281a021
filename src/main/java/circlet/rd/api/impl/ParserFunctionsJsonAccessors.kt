package circlet.rd.api.impl

import circlet.platform.api.serialization.mapNotNullCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonArray
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.JsonValue
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.intValue
import runtime.json.isArray
import runtime.json.longValue
import runtime.json.stringValue

// Some pieces of this package read JSON through properties (`json.asObject`, `value.stringValue`) where runtime.json
// has the functions `asObject()` and `stringValue()`; these forward to them.

internal val JsonElement.asObject: JsonObject get() = asObject()
/**
 * Each getter calls the runtime.json function with the same name. With parentheses the call
 * resolves to that function, not back to the property.
 */
internal val JsonElement.asValue: JsonValue get() = asValue()
internal val JsonElement.isArray: Boolean get() = isArray()
internal val JsonValue.stringValue: String get() = stringValue()
internal val JsonValue.boolValue: Boolean get() = boolValue()
internal val JsonValue.intValue: Int get() = intValue()
internal val JsonValue.longValue: Long get() = longValue()

/**
 * Array-first form of the mapNotNullCatchWarning extension; log and transform are passed through
 * unchanged.
 */
internal inline fun <T : Any> mapNotNullCatchWarning(array: JsonArray, log: KLogger, transform: (JsonElement) -> T?): List<T> =
    array.mapNotNullCatchWarning(log, transform)
