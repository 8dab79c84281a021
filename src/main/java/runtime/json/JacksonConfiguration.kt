/*
 * Jackson setup for this JSON layer: a lazily built mapper plus serializer and deserializer pairs
 * for UID, JsonObject and JsonArray. A UID is written and read back as its text form. Objects and
 * arrays are read as whole Jackson trees and wrapped. On write, arrays and most objects emit their
 * node tree, while a RawJsonObject emits its stored text.
 */
package runtime.json

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import libraries.io.random.UID

/** The fully configured mapper for typed reads, made on first use. */
object JacksonConfiguration {
    /**
     * Kotlin's default lazy is synchronized, so configureJackson runs once, on the first read,
     * even under concurrent access.
     */
    val jackson: ObjectMapper by lazy { ObjectMapper().configureJackson() }
}

/** A UID is written as its text. */
object UIDSerializer : StdSerializer<UID>(UID::class.java) {
    override fun serialize(value: UID, gen: JsonGenerator, provider: SerializerProvider) {
        gen.writeString(value.toString())
    }
}

object UIDDeserializer : StdDeserializer<UID>(UID::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): UID = UID(p.valueAsString)
}

object JsonObjectSerializer : StdSerializer<JsonObject>(JsonObject::class.java) {
    override fun serialize(value: JsonObject, gen: JsonGenerator, provider: SerializerProvider) {
        // writeRawValue copies the stored text into the output without parsing it, so that text
        // must already be valid JSON.
        if (value is RawJsonObject) gen.writeRawValue(value.serialized) else gen.writeTree(value.node())
    }
}

object JsonObjectDeserializer : StdDeserializer<JsonObject>(JsonObject::class.java) {
    /**
     * The tree is cast to ObjectNode, so an array or a scalar in this position throws
     * ClassCastException.
     */
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): JsonObject =
        JsonObjectWrapper(p.codec.readTree<JsonNode>(p) as ObjectNode)
}

object JsonArraySerializer : StdSerializer<JsonArray>(JsonArray::class.java) {
    override fun serialize(value: JsonArray, gen: JsonGenerator, provider: SerializerProvider) {
        gen.writeTree(value.node())
    }
}

object JsonArrayDeserializer : StdDeserializer<JsonArray>(JsonArray::class.java) {
    /**
     * The tree is cast to ArrayNode, so an object or a scalar here throws ClassCastException.
     */
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): JsonArray =
        JsonArrayWrapper(p.codec.readTree<JsonNode>(p) as ArrayNode)
}
