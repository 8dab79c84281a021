package runtime.json

import com.fasterxml.jackson.databind.JsonNode

/** Receiver of the JsonObject.map blocks: the object being read. */
interface JsonObjectParser {
    val node: JsonObject
}

class JsonObjectParserImpl(override val node: JsonObject) : JsonObjectParser

/** Receiver of the JsonArray.mapArray blocks: one element of the array. */
interface JsonArrayParser {
    /**
     * The element may be of any JSON kind, not only an object.
     */
    val node: JsonNode
}

class JsonArrayParserImpl(override val node: JsonNode) : JsonArrayParser
