@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.text.TextRange

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_TextRange(value: TextRange, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Both fields are always written, because parse_TextRange requires both keys.
    __builder.putValue("start") { this.value(value.start) }
    __builder.putValue("length") { this.value(value.length) }
}

/**
 * start and length are read as Ints; a missing key throws on !!.
 */
internal suspend fun parse_TextRange(json: JsonElement, context: CallContext): TextRange =
    TextRange(
            start = json.asObject()["start"]!!.asValue().intValue(),
            length = json.asObject()["length"]!!.asValue().intValue(),
        )
