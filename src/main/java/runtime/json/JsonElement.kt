package runtime.json

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.ValueNode

/** A JSON tree element; the wrappers below carry the Jackson node it stands for. */
interface JsonElement

interface JsonObject : JsonElement

interface JsonArray : JsonElement

interface JsonValue : JsonElement

class JsonObjectWrapper(val node: ObjectNode) : JsonObject {
    /** Wraps the tree of an object that is already built. */
    constructor(obj: JsonObject) : this(jsonNodeOf(obj) as ObjectNode)

    /**
     * Equality is by tree content, through Jackson's node equality, and hashCode follows the same
     * tree.
     */
    override fun equals(other: Any?): Boolean = other is JsonObjectWrapper && other.node == node
    override fun hashCode(): Int = node.hashCode()
    override fun toString(): String = node.toString()
}

class JsonArrayWrapper(val node: ArrayNode) : JsonArray {
    override fun equals(other: Any?): Boolean = other is JsonArrayWrapper && other.node == node
    override fun hashCode(): Int = node.hashCode()
    override fun toString(): String = node.toString()
}

class JsonValueWrapper(val node: ValueNode) : JsonValue {
    override fun equals(other: Any?): Boolean = other is JsonValueWrapper && other.node == node
    override fun hashCode(): Int = node.hashCode()
    override fun toString(): String = node.toString()
}

/** An object kept as already serialized JSON text; it is printed as is. */
class RawJsonObject(val serialized: String) : JsonObject {
    /**
     * There is no equals of its own, so two raw objects with the same text are not equal, nor
     * equal to a wrapper of the same tree.
     */
    override fun toString(): String = serialized
}

/** The text form of a date value, e.g. "2024-01-31". */
fun JsonElement.asADatePresentation(): String = asValue().stringValue()
